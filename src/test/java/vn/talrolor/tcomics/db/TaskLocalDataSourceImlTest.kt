/*
 * Exercises TaskLocalDataSourceIml against an in-memory Room AppDb under Robolectric. setUp gives
 * each test a fresh database and data source, and tearDown closes the database again. Tests drive
 * the source's suspend methods through io, which blocks the test thread on Dispatchers.IO until
 * the call returns. They cover following, read-history order, backup and restore through a file
 * Uri, download bookkeeping, sync selection and paging of a type search. They also cover stored
 * chapter text, the ItemAnime copy constructor, the two chapter-list stores, and opening a
 * version-1 database file through AppDb.getInstance.
 */
package vn.talrolor.tcomics.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Base64
import androidx.paging.PagingSource
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.talrolor.tcomics.activity.waitUntil
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskLocalDataSourceImlTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDb
    private lateinit var local: TaskLocalDataSourceIml

    @Before
    fun setUp() {
        // An in-memory database is built anew before every test, so no row written by one test is
        // seen by the next.
        db = Room.inMemoryDatabaseBuilder(context, AppDb::class.java).build()
        // The source is handed the three DAOs of this same database, so rows it writes are visible
        // to the DAO that typeSearchPagesNeitherRepeatNorSkip queries directly.
        local = TaskLocalDataSourceIml(
            db.itemsAnimeDao, db.chapterUpdateAnimeDao, db.imageUrlAnimeDao, Dispatchers.IO, context
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * runBlocking waits for the suspend block and rethrows its exception in the caller, which is
     * what lets assertThrows see a failure from inside io.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The title is derived from href, so comic("d") gets "Title d", and time defaults to 1 when
     * not given.
     */
    private fun comic(href: String, time: Long = 1L) =
        ItemAnime(title = "Title $href", href = href, time = time)

    @Test
    fun followThenUnfollow() = io {
        local.insert(comic("a"))
        local.updateFollow(true, "a")
        assertEquals(listOf("a"), local.getAllAnimeFollow().map { it.href })
        assertTrue(local.getAnime("a")!!.isFollow)
        local.updateFollow(false, "a")
        assertTrue(local.getAllAnimeFollow().isEmpty())
    }

    @Test
    fun historyListsReadComicsNewestFirst() = io {
        // History order comes from time: "new" at 300 comes before "old" at 100, while "unread" at
        // 500 is left out because isRead is false.
        local.insert(comic("old", time = 100).apply { isRead = true })
        local.insert(comic("new", time = 300).apply { isRead = true })
        local.insert(comic("unread", time = 500))
        assertEquals(listOf("new", "old"), local.getItemsAnimeRead().map { it.href })
        // reading again moves a comic to the top
        local.updateQuery(comic("old", time = 900).apply { isRead = true })
        assertEquals(listOf("old", "new"), local.getItemsAnimeRead().map { it.href })
    }

    @Test
    fun backupRestoresIntoAnEmptyDatabase() = io {
        local.insert(comic("a").apply { isFollow = true; lastChapter = "Chapter 3" })
        local.insert(comic("b").apply { isRead = true })
        val file = File(context.filesDir, "backup.txt")
        // backUp is expected to report true once the file Uri has been written.
        assertTrue(local.backUp(Uri.fromFile(file)))

        // The table is emptied so that every row seen afterwards can only have come from the
        // backup file.
        local.deleteAllAnime()
        assertTrue(local.getAllAnimeLocal().isEmpty())
        val restored = local.restore(Uri.fromFile(file))
        assertEquals(setOf("a", "b"), restored.map { it.href }.toSet())
        val a = local.getAnime("a")!!
        assertTrue(a.isFollow)
        assertEquals("Chapter 3", a.lastChapter)
        assertTrue(local.getAnime("b")!!.isRead)
    }

    @Test
    fun restoreOfAFileThatIsNoBackupChangesNothing() = io {
        // Plain text that is not Base64 must yield an empty list rather than an exception.
        val file = File(context.filesDir, "notes.txt").apply { writeText("this is not a backup!") }
        assertTrue(local.restore(Uri.fromFile(file)).isEmpty())
        // Base64 that holds no JSON list
        file.writeText(Base64.encodeToString("not a backup".toByteArray(), Base64.NO_WRAP))
        assertTrue(local.restore(Uri.fromFile(file)).isEmpty())
        // An empty file is the third case that must be rejected without writing anything.
        file.writeText("")
        assertTrue(local.restore(Uri.fromFile(file)).isEmpty())
        // None of the three rejected restores may have inserted a row.
        assertTrue(local.getAllAnimeLocal().isEmpty())
    }

    @Test
    fun downloadBookkeeping() = io {
        val item = comic("d").apply { isDownload = true; statusDownload = 2 }
        // A call for an href not yet stored is expected to add the comic, since it shows up in
        // getAllAnimeLocal.
        local.updateAnimeDownloadQuery(item)
        assertEquals(listOf("d"), local.getAllAnimeLocal().map { it.href })
        // A second call for the same href overwrites it, so statusDownload goes from 2 to 1.
        local.updateAnimeDownloadQuery(comic("d", time = 50).apply { isDownload = true; statusDownload = 1 })
        assertEquals(1, local.getAnime("d")!!.statusDownload)

        // Chapters are grouped by the comic's title, here "Title d", not by its href.
        local.insertChapter(Chapter("Chapter 1", "d/1", item.title, isDownload = true))
        local.insertChapter(Chapter("Chapter 2", "d/2", item.title, isDownload = false))
        // Only the chapter with isDownload true is listed; "d/2" is filtered out.
        assertEquals(listOf("d/1"), local.getListChapterDownload(item.title).map { it.href })
        // deleteChapter returns the number of rows removed, one for an existing href.
        assertEquals(1, local.deleteChapter("d/1"))
        assertTrue(local.getListChapterDownload(item.title).isEmpty())
    }

    @Test
    fun syncDataHoldsFollowedOrReadComicsButNoNovels() = io {
        local.insert(comic("followed").apply { isFollow = true })
        local.insert(comic("read").apply { isRead = true })
        local.insert(comic("novel").apply { isRead = true; isNovel = true })
        local.insert(comic("other"))
        // "novel" is read but excluded for isNovel, and "other" is neither followed nor read, so
        // only two of the four rows come back.
        assertEquals(setOf("followed", "read"), local.getAllAnimeSyncData().map { it.href }.toSet())
    }

    @Test
    fun typeSearchPagesNeitherRepeatNorSkip() = io {
        // Thirty comics with times 1 to 30 share the type string "Action, Comedy", so a search for
        // "Comedy" has to match a part of that string.
        local.insertList((1..30).map { comic("t$it", time = it.toLong()).apply { type = "Action, Comedy" } })
        val source = db.itemsAnimeDao.searchAnimeTypePaging("Comedy")
        val seen = mutableListOf<String>()
        var key: Int? = null
        do {
            // The first load is a Refresh with no key, and later ones Append from nextKey; with 30
            // rows and size 10 that makes three pages before nextKey is null.
            val params: PagingSource.LoadParams<Int> = if (key == null) PagingSource.LoadParams.Refresh(null, 10, false)
            else PagingSource.LoadParams.Append(key, 10, false)
            val page = source.load(params) as PagingSource.LoadResult.Page
            seen += page.data.map { it.href }
            key = page.nextKey
        } while (key != null)
        // Every comic must appear exactly once, ordered by time from 30 down to 1, which shows no
        // page overlaps or skips another.
        assertEquals((30 downTo 1).map { "t$it" }, seen)
    }

    @Test
    fun textOfAChapterThatIsNotStoredIsAnError() {
        // The text is stored under chapter href "n/1", and reading it back by that href returns
        // it.
        io { local.insertChapterUrl(ImageChapter("n/1", "n/1#text", "Once upon a time")) }
        assertEquals("Once upon a time", io { local.getContentImageFromChapter("n/1") })
        // An href with no stored row must throw IllegalStateException instead of returning empty
        // text.
        assertThrows(IllegalStateException::class.java) { io { local.getContentImageFromChapter("n/2") } }
    }

    @Test
    fun copyKeepsEveryField() {
        val item = comic("c").apply { isFollow = true; isDownload = true; statusDownload = 2; isNovel = true; isFull = true }
        // Several non-default flags are set so that a field dropped by the copy constructor makes
        // the equality check fail.
        assertEquals(item, ItemAnime(item))
    }

    @Test
    fun mainAndEnglishChapterListsAreKeptApart() {
        // Each read uses a new instance, and waitUntil polls until the written list can be read
        // back from storage.
        ChapterData(context).listChapter = mutableListOf(Chapter("Chương 1", "vn/1"))
        waitUntil { ChapterData(context).listChapter.map { it.href } == listOf("vn/1") }
        ChapterDataEnglish(context).listChapter = mutableListOf(Chapter("Chapter 1", "en/1"))
        waitUntil { ChapterDataEnglish(context).listChapter.map { it.href } == listOf("en/1") }
        // Writing the English store must leave the main store's "vn/1" list in place.
        assertEquals(listOf("vn/1"), ChapterData(context).listChapter.map { it.href })
    }

    @Test
    fun upgradeFromVersionOneKeepsComicsAndChapters() {
        // The file is created at the path for DATABASE_NAME, the same database AppDb.getInstance
        // opens later.
        val file = context.getDatabasePath(DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // Raw SQLite builds the version-1 schema of Chapter, ItemAnime and ImageChapter before
        // Room ever touches the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `Chapter` (`title` TEXT NOT NULL, `href` TEXT NOT NULL, `titleAnime` TEXT NOT NULL, `isDownload` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`href`))")
            old.execSQL("CREATE TABLE `ItemAnime` (`title` TEXT NOT NULL, `des` TEXT NOT NULL, `img` TEXT NOT NULL, `href` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `lastChapter` TEXT NOT NULL, `timeUpdate` INTEGER NOT NULL, `type` TEXT NOT NULL, `chapterUserReading` TEXT NOT NULL, `isNewAnimeUpdate` INTEGER NOT NULL, `isFollow` INTEGER NOT NULL, `isReadNewChapter` INTEGER NOT NULL, `isHost` INTEGER NOT NULL, `timeUpdateOnline` TEXT NOT NULL, `isDownload` INTEGER NOT NULL, `statusDownload` INTEGER NOT NULL, PRIMARY KEY(`href`))")
            old.execSQL("CREATE TABLE `ImageChapter` (`chapterHref` TEXT NOT NULL, `urlImage` TEXT NOT NULL, PRIMARY KEY(`urlImage`))")
            // In column order this row has href 'a', isRead 1, lastChapter 'Chapter 2', isFollow 1
            // and statusDownload -1; the asserts below check follow and lastChapter survive.
            old.execSQL("INSERT INTO ItemAnime VALUES ('Title a', '', '', 'a', 1, 'Chapter 2', 5, 'Action', '-1', 0, 1, 1, 0, '', 0, -1)")
            old.execSQL("INSERT INTO Chapter VALUES ('Chapter 1', 'a/1', 'Title a', 0, 0)")
            // Room compares this user version with AppDb's, so setting 1 makes opening the file go
            // through the upgrade path.
            old.version = 1
        }
        val upgraded = AppDb.getInstance(context)
        val local = TaskLocalDataSourceIml(
            upgraded.itemsAnimeDao, upgraded.chapterUpdateAnimeDao, upgraded.imageUrlAnimeDao, Dispatchers.IO, context
        )
        io {
            assertEquals(listOf("a"), local.getAllAnimeFollow().map { it.href })
            assertEquals("Chapter 2", local.getAnime("a")!!.lastChapter)
            // The chapter is found by its titleAnime, "Title a", which has to match the comic's
            // title after the upgrade.
            assertEquals(listOf("a/1"), local.getListChapter("Title a").map { it.href })
        }
        // This file-backed instance is closed here because tearDown closes only the in-memory db.
        upgraded.close()
    }
}
