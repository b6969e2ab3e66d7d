/*
 * Checks the novel paths of the Vietnamese and English remote sources, and the Firebase catalogue
 * mode, against the class's sites server. assertNovelJobs runs home paging, search, details and
 * chapter text in that order, each step taking its href from the result of the one before. The
 * firebase helper runs a block on another thread while the test thread keeps idling Robolectric's
 * main looper, so work posted to that looper can still run.
 */
package vn.talrolor.tcomics.server

import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.dataResponse

class NovelAndFirebaseSourcesTest : SitesTestBase() {

    // novel home page, search, details with chapters and a chapter's text
    private fun assertNovelJobs(language: Int, home: String, query: String) {
        val remote = remoteFor(context, sites, language)
        val page = remote.TaskRemoteDataSourceHomeNovelPaging(home).page(null)
        assertTrue(page.data.isNotEmpty())
        val found = io { remote.getDataSearchGetNovel(query, 1) }
        assertEquals(1, found.size)
        assertTrue(io { remote.getDataSearchGetNovel("zzznothing", 1) }.isEmpty())
        val details = io { remote.getDetailsDocumentNovel(ItemAnime(href = found[0].href)) }.dataResponse!!.data!!
        assertEquals(3, details.listChapter.size)
        val chapter = details.listChapter.last()
        // The second value of the returned pair is the chapter's text.
        val text = io { remote.getDataReadsDetailsNovel(chapter.href) }.dataResponse!!.data!!.second
        assertTrue(text.isNotBlank())
    }

    @Test
    fun vietnameseNovels() = assertNovelJobs(1, "truyen-moi-cap-nhat/trang-", "Mây")

    @Test
    fun englishNovels() = assertNovelJobs(0, "novel-genre/romance/page/", "Harbor")

    private fun <T> firebase(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching stores a failure as a result too, so the wait loop ends and getOrThrow
        // rethrows the exception in the test.
        Thread { result = runCatching { io { block() } } }.start()
        while (result == null) ShadowLooper.idleMainLooper()
        return result!!.getOrThrow()
    }

    @Test
    fun firebaseModeReadsCatalogueChaptersAndImages() {
        // FirebaseDatabase is reset before the source is built, so a database from an earlier test
        // is not reused.
        FirebaseDatabase.reset()
        val remote = remoteFor(context, sites, 1)
        val all = firebase { remote.getAllDataAnimeFirebase() }
        assertEquals(listOf("Dao Hai Tac", "Thanh Guom Diet Quy"), all.map { it.title })
        val chapters = firebase { remote.getChapterFromTitleAnime("Dao Hai Tac") }.dataResponse!!.data!!
        assertEquals(listOf("Chapter 2", "Chapter 1"), chapters.listChapter.map { it.title })
        val images = remote.TaskRemoteDataSourceReadsNewPagingFirebase("Dao Hai Tac", "Chapter 1")
        // load is called directly with a Refresh of size 5 because it has to run inside the
        // firebase helper, not through page.
        val page = firebase { images.load(androidx.paging.PagingSource.LoadParams.Refresh(null, 5, false)) }
                as androidx.paging.PagingSource.LoadResult.Page
        assertEquals(2, page.data.count { it.urlImage.endsWith(".png") })
    }
}
