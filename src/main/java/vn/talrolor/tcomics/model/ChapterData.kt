/*
 * Keeps the chapter list of the current comic in memory and in a private app file, with the next
 * and previous chapter held in SharedPrefs, behind one process-wide instance. Setting listChapter
 * updates the field at once and queues a Gson write on a single background thread. Reading
 * listChapter while the field is empty parses the file's last line instead. Two lookups, by split
 * href parts and by title, return a matching chapter paired with the entry just before it, and a
 * third returns the index of an exact href. Gson reads and writes Chapter items through
 * ChapterDeserializer.
 */
package vn.talrolor.tcomics.model

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import vn.talrolor.tcomics.localize.SharedPrefs

/**
 * Holder chapter data, kept in a flat file
 */
class ChapterData(private val context: Context) {

    /**
     * One worker thread, so queued saves never overlap and run in the order the setter was called.
     */
    private val singleThread: ExecutorService = Executors.newSingleThreadExecutor()

    var listChapter: MutableList<Chapter> = mutableListOf()
        get() {
            // Only an empty field triggers the file read, and the parsed list is returned without
            // being stored in the field, so until the setter runs every read reopens and parses
            // the file; a missing or empty file leaves the empty field as the result.
            if (field.isEmpty()) {
                try {
                    // the stored list is the last line of the file
                    val storedList = context.openFileInput(KEY_LIST_CHAPTER_DATA).bufferedReader().useLines {
                        var lastLine = ""
                        it.forEach { line -> lastLine = line
                        }
                        lastLine
                    }
                    if (storedList.isNotEmpty()) {
                        return getListChapterFrom(storedList)
                    }
                } catch (error: Exception) {
                    // missing or unreadable file: fall back to the in-memory list
                }
            }
            return field
        }
        set(value) {
            // The field is set before the save is queued, so readers see the new list at once even
            // though the file is written later on singleThread.
            field = value
            this.saveListObject(value)
        }
    private fun saveListObject(list: List<Chapter>) {
        try {
            // The JSON is built and written inside the task, and MODE_PRIVATE replaces the file's
            // previous content on each save.
            singleThread.execute {
                val gson = GsonBuilder().registerTypeAdapter(Chapter::class.java, ChapterDeserializer()).create()
                val type = object : TypeToken<ArrayList<ItemAnime?>?>() {}.type
                val listString = gson.toJson(list, type)
                context.openFileOutput(KEY_LIST_CHAPTER_DATA, Context.MODE_PRIVATE).use {
                    it.write(listString.toByteArray())
                }
            }

        } catch (error: Exception) {

        }
    }
    /**
     * Parses a JSON array string with ChapterDeserializer applied to each element, so absent
     * fields take its defaults.
     */
    private fun getListChapterFrom(str: String): MutableList<Chapter> {
        val gson = GsonBuilder().registerTypeAdapter(Chapter::class.java, ChapterDeserializer()).create()
        val type = object : TypeToken<ArrayList<Chapter?>?>() {}.type
        return gson.fromJson(str, type)

    }
    /**
     *
     * get one chapter and the chapter before it, matching the split url parts
     * url chap feed   [eg:arai-kumayusha-episode-05.html] ~ [title-episode-number.html]
     *                 [eg: song-story-wuxiaworld-episode-1229-6-shengyuan-city-refined-spirit.html] ~ [title+-episode-number+.html]
     * url chap test   [eg:easy-adventuring-chapter-202-the-master.html]
     *                 [eg:vo-thuat-luyen-khi-chapter-1705.html]
     *
     * */
    fun getChapterRequestString(url: List<String>): Pair<Chapter?, Chapter?> {
            // Example: url [easy, adventuring, chapter, 202, the, master] matches href
            // easy-adventuring-chapter-202-the-master.html, because .html is stripped and the rest
            // is split on dashes before an element-by-element compare.
            val chapterTest = listChapter.firstOrNull { chapter ->
                compareArrayNumberChapter(url, chapter.href.replace(".html","").split("-"))
            }
            // The second value is the entry one index earlier, e.g. a match at index 3 pairs with
            // index 2; a match at index 0 has no earlier entry and gives null.
            return if (chapterTest != null) {
                val indexChapRequest = listChapter.indexOf(chapterTest)
                val indexPrevChap = indexChapRequest - 1
                Pair(
                    chapterTest,
                    if (indexPrevChap >= 0 && indexChapRequest < listChapter.size)
                        listChapter[indexPrevChap]
                    else
                        null
                )
            } else {
                Pair(null, null)
            }
    }

    /**
     * Returns the position of the first chapter whose href equals pathQuery exactly, or -1 when
     * none does or the list is empty.
     */
    fun getIndexChapterFromString(pathQuery: String): Int {
            return listChapter.indexOfFirst {
                pathQuery == it.href
            }
    }

    /**
     * Matches on exact title rather than on href parts, then pairs the hit with the entry before
     * it as getChapterRequestString does.
     */
    fun getChapterRequestFirebase(titleChapter: String): Pair<Chapter?, Chapter?> {
            val chapterTest = listChapter.firstOrNull {
                titleChapter == it.title
            }
            return if (chapterTest != null) {
                // The index is found by href, so it is the first entry sharing the matched
                // chapter's href.
                val indexChapRequest = listChapter.indexOfFirst {
                    chapterTest.href == it.href
                }
                val indexPrevChap = indexChapRequest - 1
                Pair(
                    chapterTest,
                    if (indexPrevChap >= 0 && indexChapRequest < listChapter.size)
                        listChapter[indexPrevChap]
                    else
                        null
                )
            } else {
                Pair(null, null)
            }
    }

    /**
     * True only when both lists have the same length and equal strings at every position; two
     * empty lists compare true.
     */
    private fun compareArrayNumberChapter(chapterNumber: List<String>, chapterNumberCompare : List<String>): Boolean {
        if (chapterNumber.size != chapterNumberCompare.size) {
            return false
        }
        for (i in 0 until chapterNumber.size) {
            if (chapterNumber[i] != chapterNumberCompare[i]) {
                return false
            }
        }
        return true
    }

    companion object {
        const val KEY_LIST_CHAPTER_DATA = "KEY_LIST_CHAPTER_DATA"
        @Volatile
        private var instance: ChapterData? = null

        fun getInstance(context: Context): ChapterData {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two threads from both creating one. Only
            // the first caller's context is kept.
            return instance ?: synchronized(this) {
                instance ?: createInstance(context).also { instance = it }
            }
        }

        private fun createInstance(context: Context): ChapterData {
            // Storing applicationContext keeps the singleton from holding on to an activity
            // context.
            return ChapterData(context.applicationContext)
        }
    }

    /**
     * The cached field wins; while it is null the getter falls back to the value stored in
     * SharedPrefs under KEY_HREF_NEXT_CHAPTER, and the setter writes both.
     */
    var hrefNextChapter: Chapter? = null
        get() {
            return field ?: SharedPrefs.getInstance(context).get("KEY_HREF_NEXT_CHAPTER", Chapter::class.java)
        }
        set(chapter) {
            field = chapter
            SharedPrefs.getInstance(context).put("KEY_HREF_NEXT_CHAPTER", chapter)
        }

    /**
     * Same pattern as hrefNextChapter, using the KEY_HREF_PRE_CHAPTER entry.
     */
    var hrefPreChapter: Chapter? = null
        get() {
            return field ?: SharedPrefs.getInstance(context).get("KEY_HREF_PRE_CHAPTER", Chapter::class.java)
        }
        set(chapter) {
            field = chapter
            SharedPrefs.getInstance(context).put("KEY_HREF_PRE_CHAPTER", chapter)
        }
}
