package vn.talrolor.tcomics.activity

import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import vn.talrolor.tcomics.R

// In a process of its own: English, where a novel's chapters come from the English novel site.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NovelReadEnglishTest : NovelReadBase() {
    @Test
    fun englishNovelReadsAndPullsThroughItsOwnChapterList() {
        val reader = readFirstChapter(R.id.btEnglish)
        waitUntil { shownTitle(reader) == "Chapter 1 - The Salt Map" }
        pull(reader, -400f)
        waitUntil { shownTitle(reader) == "Chapter 2 - Paper Streets" }
    }
}
