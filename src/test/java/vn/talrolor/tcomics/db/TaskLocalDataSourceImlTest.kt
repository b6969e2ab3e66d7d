package vn.talrolor.tcomics.db

import android.app.Application
import android.net.Uri
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskLocalDataSourceImlTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDb
    private lateinit var local: TaskLocalDataSourceIml

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(context, AppDb::class.java).build()
        local = TaskLocalDataSourceIml(
            db.itemsAnimeDao, db.chapterUpdateAnimeDao, db.imageUrlAnimeDao, Dispatchers.IO, context
        )
    }

    @After
    fun tearDown() = db.close()

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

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
        assertTrue(local.backUp(Uri.fromFile(file)))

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
        val file = File(context.filesDir, "notes.txt").apply { writeText("this is not a backup!") }
        assertTrue(local.restore(Uri.fromFile(file)).isEmpty())
        assertTrue(local.getAllAnimeLocal().isEmpty())
    }

    @Test
    fun downloadBookkeeping() = io {
        val item = comic("d").apply { isDownload = true; statusDownload = 2 }
        local.updateAnimeDownloadQuery(item)
        assertEquals(listOf("d"), local.getAllAnimeLocal().map { it.href })
        local.updateAnimeDownloadQuery(comic("d", time = 50).apply { isDownload = true; statusDownload = 1 })
        assertEquals(1, local.getAnime("d")!!.statusDownload)

        local.insertChapter(Chapter("Chapter 1", "d/1", item.title, isDownload = true))
        local.insertChapter(Chapter("Chapter 2", "d/2", item.title, isDownload = false))
        assertEquals(listOf("d/1"), local.getListChapterDownload(item.title).map { it.href })
        assertEquals(1, local.deleteChapter("d/1"))
        assertTrue(local.getListChapterDownload(item.title).isEmpty())
    }
}
