/*
 * Callback for reporting the chapter a user is reading, with an optional href.
 */
package vn.talrolor.tcomics.adapter

interface ISaveCurrentChapterUserReading {
    fun currentChapter(titleCurrentChapter: String, currentHref: String? = null)
}
