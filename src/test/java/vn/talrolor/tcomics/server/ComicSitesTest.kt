/*
 * Runs each language's remote data source, built by remoteFor, against the sites server that
 * SitesTestBase starts for the class. The language index picks the host: 0 English, 1 Vietnamese,
 * 2 Indonesian and 3 Thai. Private helpers check paging of home and genre lists, details with
 * their chapter lists, and reading a chapter's pages on into the next chapter. Tests cover search,
 * a second fetch when a page lacks its content block, chapter download status, English load-more
 * and chapter search, an unknown comic and the schedule. Suspend calls run through io, and paging
 * loads through page, both from RemoteSources.
 */
package vn.talrolor.tcomics.server

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.jsoup.Jsoup
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.dataResponse
import vn.talrolor.tcomics.server.en.DownloadDataSource
import vn.talrolor.tcomics.server.en.TasksDataSourceEN
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN
import vn.talrolor.tcomics.server.vn.ParseDataVN
import vn.talrolor.tcomics.server.vn.RefreshToken

class ComicSitesTest : SitesTestBase() {

    // home or genre list: page 1 and 2 hold different comics, the page after the last is empty
    private fun assertPages(language: Int, path: String) {
        // remoteFor also rewrites the shared language and host singletons, so every helper call
        // points them at this language first.
        val remote = remoteFor(context, sites, language)
        // page(null) is a Refresh load of size 5, and the server is expected to put two comics on
        // the first page.
        val first = remote.TaskRemoteDataSourceHomePagingItemAnime(path).page(null)
        val second = remote.TaskRemoteDataSourceHomePagingItemAnime(path).page(first.nextKey)
        assertEquals(2, first.data.size)
        assertTrue(second.data.isNotEmpty())
        assertTrue(first.data.titles().intersect(second.data.titles().toSet()).isEmpty())
        // A key one past page two's nextKey lies beyond the listing, so the load must return no
        // data and a null nextKey.
        val last = remote.TaskRemoteDataSourceHomePagingItemAnime(path).page(second.nextKey!! + 1)
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
    }

    /**
     * The dataResponse and data are unwrapped with !!, so a source that returns none fails the
     * test here.
     */
    private fun details(remote: TaskDataSourceAbstract, item: ItemAnime): ReadNewsModel =
        io { remote.getDetailsDocument(item) }.dataResponse!!.data!!

    // the oldest chapter's pages, then paging on into the next chapter
    private fun assertReadsIntoNextChapter(remote: TaskDataSourceAbstract, model: ReadNewsModel) {
        val chapters = model.listChapter
        // The chapter list is placed in the shared ChapterData before paging, because the expected
        // nextKey is taken from that same list.
        ChapterData.getInstance(context).listChapter = chapters.toMutableList()
        // Lists are newest first, so with 3 chapters the oldest is index 2, and the next key must
        // be the href at index 1, size - 2.
        val oldest = chapters.last()
        val page = remote.TaskRemoteDataSourceReadsNewPaging(oldest.href).page(null)
        // Only entries whose urlImage starts with http count as pages; any other rows in the
        // result are ignored.
        val images = page.data.filter { it.urlImage.startsWith("http") }
        assertTrue(images.size >= 2)
        assertEquals(chapters[chapters.size - 2].href, page.nextKey)
    }

    // a genre's first page is that genre's own list, not the home list
    private fun assertGenre(language: Int, genre: String, home: String) {
        val remote = remoteFor(context, sites, language)
        val genrePage = remote.TaskRemoteDataSourceHomePagingItemAnime(genre).page(null)
        val homePage = remote.TaskRemoteDataSourceHomePagingItemAnime(home).page(null)
        assertTrue(genrePage.data.isNotEmpty())
        // The genre's first page must differ in titles from the home page, or the genre path was
        // ignored.
        assertTrue(genrePage.data.titles() != homePage.data.titles())
    }

    @Test
    fun vietnameseHomePagingAndGenre() {
        assertPages(1, "truyen-moi-cap-nhat/trang-")
        assertGenre(1, "the-loai/action-26/trang-", "truyen-moi-cap-nhat/trang-")
    }

    @Test
    fun englishHomePaging() = assertPages(0, "?act=home&pageNum=")

    @Test
    fun indonesianHomePagingAndGenre() {
        assertPages(2, "page/")
        assertGenre(2, "genre/action/page/", "page/")
    }

    @Test
    fun thaiHomePagingAndGenre() {
        assertPages(3, "page/")
        assertGenre(3, "manga-genre/fantasy/page/", "page/")
    }

    @Test
    fun searchFiltersAndFindsNothingForAnUnknownTitle() {
        // Each query is expected to match exactly one title, containing the query
        // case-insensitively, and a nonsense query none.
        for ((language, query) in listOf(1 to "Trăng", 0 to "Garden", 3 to "Tiger", 2 to "Kapal")) {
            val remote = remoteFor(context, sites, language)
            val found = io { remote.getDataSearchGet(query, 1) }
            assertEquals(1, found.size)
            assertTrue(found[0].title.contains(query, true))
            assertTrue(io { remote.getDataSearchGet("zzznothing", 1) }.isEmpty())
        }
    }

    @Test
    fun aSearchPageWithoutTheGridFindsNothing() {
        // The parser is called directly on a page without the result grid, so no server is
        // involved.
        assertTrue(ParseDataVN().searchPageGet(Jsoup.parse("<div class='main_content'>Không tìm thấy</div>"), context).isEmpty())
    }

    @Test
    fun aComicOrNovelPageWithoutTheContentBlockIsLoadedOnceMoreAndThatPageReturned() {
        // The result is unused; the call only sets up the network state, Firebase and the shared
        // singletons.
        remoteFor(context, sites, 1)
        val info = InfoAppSingleton.getInstance(context)
        // The first request gets the signed-out page and every later one the content page, so
        // "Comic" can only come back after a second fetch.
        val comic = withSiteServing("<p>Signed out</p>", "<div class='main_content'>Comic</div>") { host ->
            info.host = host
            ConnectToApi(appClient(context), RefreshToken(), context).getDataFromServerWith("home")?.text()
        }
        val novel = withSiteServing("<p>Signed out</p>", "<div id='wrap'>Novel</div>") { host ->
            info.hostNovel = host
            ConnectToApiNovel(appClient(context), RefreshToken(), context).getDataFromServerNovelWith("home")?.text()
        }
        assertEquals("Comic" to "Novel", comic to novel)
    }

    // a chapter is downloaded (status 1) once every page is saved, and reported failed (0) when a page fails
    @Test
    fun aChapterDownloadsWholeOrIsReportedFailed() {
        // The cast gives access to localTask, which the download source needs.
        val remote = remoteFor(context, sites, 1) as TasksDataSourceVN
        val download = DownloadDataSource(Dispatchers.IO, remote.localTask, context, remote)
        val chapter = details(remote, ItemAnime(href = "truyen-tranh/kiem-si-bau-troi-101")).listChapter.last()
        // Collects every status the callback reports while the one chapter is downloaded.
        fun statuses() = mutableListOf<Int>().also { list ->
            io { download.downloadCallBack(listOf(chapter), ItemAnime()) { _, status -> list.add(status) } }
        }
        // A complete download reports 2 and then 1.
        assertEquals(listOf(2, 1), statuses())
        val firstPageGone = URL(sites.host("vn") + chapter.href).readText()
            .replace(Regex("http://127\\.0\\.0\\.1:\\d+/(img/vn/[^/]+/\\d+-1\\.png)"), "http://127.0.0.1:9/$1")
        // With a page failing, only 0 is reported and no 2 comes before it.
        assertEquals(listOf(0), withSiteServing(firstPageGone) { host ->
            InfoAppSingleton.getInstance(context).host = host
            statuses()
        })
    }

    @Test
    fun vietnameseDetailsAndChapterImages() {
        val remote = remoteFor(context, sites, 1)
        val model = details(remote, ItemAnime(href = "truyen-tranh/kiem-si-bau-troi-101"))
        assertEquals("Kiếm Sĩ Bầu Trời", model.itemAnime!!.title)
        assertEquals(3, model.listChapter.size)
        assertReadsIntoNextChapter(remote, model)
    }

    @Test
    fun thaiAndIndonesianDetailsAndChapterImages() {
        for ((language, href) in listOf(3 to "manga/tiger-temple-guardian/", 2 to "manga/pendekar-gunung-merapi/")) {
            val remote = remoteFor(context, sites, language)
            val model = details(remote, ItemAnime(href = href))
            assertTrue(model.itemAnime!!.title.isNotEmpty())
            assertEquals(3, model.listChapter.size)
            assertReadsIntoNextChapter(remote, model)
        }
    }

    @Test
    fun englishDetailsLoadMoreAndChapterSearch() {
        val remote = remoteFor(context, sites, 0)
        val model = details(remote, ItemAnime(href = "iron-lantern-knight-201/"))
        // The English details give the mangaId "201", the number in the href, which later calls
        // take as their key.
        assertEquals("201", model.mangaId)
        assertEquals("Ongoing" to "2024", model.status to model.view)
        assertEquals(2, model.listChapter.size)
        // Load-more for page "2" is expected to hold only "Chapter 1", the chapter not on the
        // details page.
        val more = io { remote.getLoadMoreDetails(model.mangaId, "2") }.dataResponse!!
        assertEquals(listOf("Chapter 1"), more.map { it.title })
        val searched = io { remote.getSearchChapter(model.mangaId, "1", "3") }.dataResponse!!
        assertEquals(listOf("Chapter 3"), searched.map { it.title })
    }

    @Test
    fun englishChapterImagesLeadToTheNextChapter() {
        val remote = remoteFor(context, sites, 0) as TasksDataSourceEN
        // opened at chapter 2, as from the details list: its header row, which the reader shows and saves as being read, is chapter 2
        val second = remote.TaskRemoteDataSourceReadsNewPaging("iron-lantern-knight-201/chapter-2/").page(null)
        // The first row of chapter 2's page is its header: urlImage holds the chapter title and
        // urlImageServer4 its href.
        assertEquals("Chapter 2", second.data[0].urlImage)
        assertEquals("iron-lantern-knight-201/chapter-2/", second.data[0].urlImageServer4)
        assertTrue(second.nextKey!!.contains("chapter-3"))
        // getReadsNewDocument is called directly to check the images, apart from the paging
        // source.
        val images = io { remote.getReadsNewDocument("iron-lantern-knight-201/chapter-1/") }.dataResponse!!.data!!
        assertTrue(images.count { it.urlImage.startsWith("http") } >= 2)
        val page = remote.TaskRemoteDataSourceReadsNewPaging("iron-lantern-knight-201/chapter-1/").page(null)
        assertTrue(page.nextKey!!.contains("chapter-2"))
    }

    @Test
    fun detailsOfAComicTheSiteDoesNotHave() {
        val remote = remoteFor(context, sites, 1)
        val result = io { remote.getDetailsDocument(ItemAnime(href = "truyen-tranh/khong-co-999")) }
        // A comic the site lacks yields a missing or empty chapter list rather than an exception.
        assertTrue(result.dataResponse?.data?.listChapter.isNullOrEmpty())
    }

    @Test
    fun scheduleListsTodaysComics() {
        // The Vietnamese schedule must name the comic, while English returns an empty list, not
        // null.
        val schedule = io { remoteFor(context, sites, 1).checkConnectApi() }!!
        assertTrue(schedule.any { it.contains("Kiếm Sĩ Bầu Trời") })
        assertTrue(io { remoteFor(context, sites, 0).checkConnectApi() }!!.isEmpty())
    }
}
