/*
 * Provides the app's local store for anime items, their chapters and chapter images by passing
 * each call to one of three DAOs. Most suspend methods move the DAO call onto ioDispatcher with
 * withContext; a few call the DAO directly in the caller's context. The Pager-based methods return
 * Flows of paged anime lists. backUp and restore turn the whole anime table into Base64-wrapped
 * JSON through a content Uri and back, and restore writes the parsed items back into the table
 * through insertList.
 */
package vn.talrolor.tcomics.db

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime

/**
 * ioDispatcher defaults to Dispatchers.IO but can be swapped through the constructor, so DAO work
 * can run on another dispatcher. The context is used only for its contentResolver in backUp and
 * restore.
 */
class TaskLocalDataSourceIml @Inject constructor(
    internal val itemAnimeDao: ItemAnimeDAO,
    private val chapterUpdateDao: ChapterAnimeDAO,
  private  val imageChapterDao: ImageUrlChapterDAO,
    private  val ioDispatcher : CoroutineDispatcher = Dispatchers.IO,
    @ApplicationContext private val context: Context
) : TaskLocalDataSourceIf {
    /**
     * Only the call that hands back the LiveData runs on ioDispatcher. Callers receive later
     * values by observing it, and the same holds for the other LiveData-returning methods.
     */
    override suspend fun observerItemAnime(): LiveData<List<ItemAnime>> =
        withContext(ioDispatcher) {
            return@withContext itemAnimeDao.observerItemAnime()
        }

    override suspend fun insert(itemsAnime: ItemAnime) {
        withContext(ioDispatcher){
            itemAnimeDao.insertIteams(itemsAnime)
        }
    }

    override suspend fun getItemsAnimeGay(): List<ItemAnime> = withContext(ioDispatcher){
        return@withContext itemAnimeDao.getItemAnimeGay()
    }

    override suspend fun getItemsAnimeDownload(): LiveData<List<ItemAnime>> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getAllAnimeDownload()
    }

    override suspend fun getItemsAnimeRead(): List<ItemAnime> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.gItemAnimeRead()
    }

    override suspend fun getItemsAnimeReadObserver(): LiveData<List<ItemAnime>>  = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.gItemAnimeReadObserver()
    }

    override suspend fun getAllAnimeLocal(): List<ItemAnime> = withContext(ioDispatcher){
        return@withContext itemAnimeDao.getAllAnimeLocal()
    }

    override suspend fun insertList(itemsAnime: List<ItemAnime>) {
        withContext(ioDispatcher){
            itemAnimeDao.insertList(itemsAnime)
        }
    }

    override suspend fun insertListChapter(chapters: List<Chapter>) {
        withContext(ioDispatcher){
            chapterUpdateDao.insertList(chapters)
        }
    }

    /**
     * Chapters are looked up by the anime title, not by href. The download variants below filter
     * by title or by href.
     */
    override suspend fun getListChapter(titleAnime: String): List<Chapter> = withContext(ioDispatcher){
        return@withContext chapterUpdateDao.getChapter(titleAnime)
    }

    override suspend fun getListChapterDownload(titleAnime: String): List<Chapter> = withContext(ioDispatcher){
        return@withContext chapterUpdateDao.getChapterDownload(titleAnime)
    }

    override suspend fun getListChapterDownloadFrom(href: String): List<Chapter> = withContext(ioDispatcher){
        return@withContext chapterUpdateDao.getChapterDownloadFrom(href)
    }

    override suspend fun insertChapter(chapter: Chapter) {
        withContext(ioDispatcher){
            chapterUpdateDao.insertItem(chapter)
        }
    }

    override suspend fun insertChapterUrl(href: ImageChapter) {
        withContext(ioDispatcher){
            imageChapterDao.insertItem(href)
        }
    }

    override suspend fun insertListChapterUrl(lists: List<ImageChapter>) {
        withContext(ioDispatcher){
            imageChapterDao.insertList(lists)
        }
    }

    override suspend fun getUrlImageFromChapter(href: String) = withContext(ioDispatcher){
        return@withContext imageChapterDao.getImageUrlChapter(href)
    }

    override suspend fun getContentImageFromChapter(href: String) = withContext(ioDispatcher){
        return@withContext imageChapterDao.getContentImageFromChapter(href)
    }

    /**
     * The lambda is a factory, so Pager can build a new paging source for each generation after
     * invalidation. enablePlaceholders = false means pages hold only loaded items, with no null
     * slots. This list loads 10 items per page; the other pagers load 14.
     */
    override fun getAnimeNewUpdatePaging()  = Pager(
        PagingConfig(
            pageSize = 10,
            enablePlaceholders = false
        )
    ) { itemAnimeDao.getAnimeNewUpdatePaging()}
        .flow

    override suspend fun getAnimeNotifyObserver(): LiveData<List<ItemAnime>> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getAllAnimeNotifyObserver()
    }

    /**
     * Only the item's href goes to the DAO, so the rest of the passed ItemAnime is ignored.
     */
    override suspend fun getFollow(itemsAnime: ItemAnime): LiveData<Int> = withContext(ioDispatcher){
        return@withContext itemAnimeDao.getFollow(itemsAnime.href)
    }

    override suspend fun getAllAnimeFollowObserver(): LiveData<List<ItemAnime>> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getAllAnimeFollowObserver()
    }

    override suspend fun getAllAnimeFollow(): List<ItemAnime> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getAllAnimeFollow()
    }

    override suspend fun getAllAnimeSyncData():List<ItemAnime> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getAllAnimeSyncData()
    }

    override suspend fun getAnime(href: String): ItemAnime = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.getItemAnime(href)
    }

    override suspend fun updateFollow(isFollow: Boolean, href: String) {
        withContext(ioDispatcher) {
            itemAnimeDao.updateFollow(isFollow,href)
        }
    }

    override suspend fun deleteAllAnime() {
        withContext(ioDispatcher) {
            itemAnimeDao.deleteAllAnime()
        }
    }

    /**
     * The closure gets the item and this source, and withContext runs it as the block on
     * ioDispatcher. updateQuery and updateAnimeDownloadQuery follow the same pattern.
     */
    override suspend fun update(itemsAnime: ItemAnime) {
        withContext(ioDispatcher, TaskLocalDataSourceImlUpdateClosure(itemsAnime, this))
    }

    override suspend fun updateQuery(itemsAnime: ItemAnime) {
        withContext(ioDispatcher, TaskLocalDataSourceImlUpdateQueryClosure(itemsAnime, this))
    }

    override suspend fun updateAnimeDownloadQuery(itemsAnime: ItemAnime) {
        withContext(ioDispatcher, TaskLocalDataSourceImlUpdateAnimeDownloadQueryClosure(itemsAnime, this))
    }

    /**
     * The reading position is stored against the anime title given here.
     */
    override suspend fun chapterUserReading(chapterReading: String, titleAnime: String) {
        withContext(ioDispatcher){
            itemAnimeDao.updateChapterUserReading(chapterReading, titleAnime)
        }
    }

    /**
     * No withContext here, so the DAO call runs on whatever dispatcher the caller is using. The
     * three delete methods below do the same.
     */
    override suspend fun getCount(href: String): Int {
        return itemAnimeDao.getCount(href)
    }

    override suspend fun getCurrentChapterUserReading(titleAnime: String) = withContext(ioDispatcher){
        return@withContext itemAnimeDao.getCurrentChapterUserReading(titleAnime)
    }

    override suspend fun delete(href: String): Int {
        return itemAnimeDao.deleteWithHref(href)
    }

    override suspend fun deleteChapter(href: String): Int {
        return chapterUpdateDao.deleteWithHrefChapter(href)
    }

    override suspend fun deleteImageChapter(href: String): Int {
        return imageChapterDao.deleteWithHref(href)
    }

    override suspend fun searchAnime(title: String): List<ItemAnime> = withContext(ioDispatcher) {
        return@withContext itemAnimeDao.searchAnime(title)
    }

    override suspend fun searchAnimeType(type: String): List<ItemAnime> = withContext(ioDispatcher){
        return@withContext itemAnimeDao.searchAnimeType(type)
    }

    override fun getAllAnimeLocalPaging() = Pager(
        PagingConfig(
        pageSize = 14,
        enablePlaceholders = false
    )
    ) { itemAnimeDao.getAllAnimeLocalPaging() }.flow


    override fun searchAnimePaging(title: String) = Pager(
        PagingConfig(
            pageSize = 14,
            enablePlaceholders = false
        )
    ) { itemAnimeDao.searchAnimePaging(title) }
        .flow

    override fun searchAnimeTypePaging(type: String) = Pager(
        PagingConfig(
            pageSize = 14,
            enablePlaceholders = false
        )
    ) { itemAnimeDao.searchAnimeTypePaging(type) }.flow

    // Writes all local anime as Base64-encoded JSON to the given uri
    override suspend fun backUp(uri: Uri): Boolean =withContext(Dispatchers.IO) {
        // The method always runs on Dispatchers.IO, whatever ioDispatcher was injected. The nested
        // getAllAnimeLocal call then switches to ioDispatcher.
        try {
            val data = getAllAnimeLocal()
            val str = Gson().toJson(data)
            // If openOutputStream returns null, the !! throws NullPointerException, which the
            // IOException catch does not handle, so it reaches the caller.
            val bufferedWriter =
                BufferedWriter(OutputStreamWriter(context.contentResolver.openOutputStream(uri)!!))
            // Base64.DEFAULT breaks the output into lines. restore copes with this because
            // readLine drops the line breaks before the text is decoded.
            bufferedWriter.write(
                Base64.encodeToString(
                    str.toByteArray(Charset.forName("UTF-8")),
                    Base64.DEFAULT
                )
            )
            bufferedWriter.flush()
            bufferedWriter.close()
            // true is returned only after write, flush and close have all finished without an
            // IOException. Any IOException lands on the false return below.
            return@withContext true
        } catch (e:IOException) {
            e.printStackTrace()
        }
        return@withContext false
    }

    /**
     * The try sits outside withContext, so IOException and JsonParseException from reading or
     * parsing both end in an empty list. For example, a non-JSON payload yields emptyList() and
     * nothing is inserted.
     */
    override suspend fun restore(uri: Uri): List<ItemAnime> = try {
        withContext(Dispatchers.IO){
            var line:String?
            val result = StringBuilder()
             // use closes the reader and the stream even if reading fails. A null stream throws
             // NullPointerException from the !!, and neither catch handles it.
             context.contentResolver.openInputStream(uri).use { inputStream ->
                 BufferedReader(InputStreamReader(inputStream!!)).use {
                     // The assignment inside also stores each line before the null check, so the
                     // loop stops at end of stream. The lines are concatenated with no separators.
                     while (it.readLine().also { mline ->
                             line = mline
                         } !=null){
                         result.append(line)
                     }
                 }
             }
            // The decoded bytes are read as UTF-8, matching how backUp encoded them.
            val json = if (Utils.isBase64Encoded(result.toString())){
                 String(Base64.decode(result.toString(),Base64.DEFAULT),
                     Charset.forName("UTF-8"))
           } else{
                 // When Utils.isBase64Encoded reports false, the method returns an empty list
                 // early, with no insert.
                 return@withContext ArrayList<ItemAnime>()
             }
            // The custom ItemAnimeDeserializer builds each list element in place of Gson's default
            // reflection for ItemAnime.
            val gson =
                GsonBuilder().registerTypeAdapter(ItemAnime::class.java, ItemAnimeDeserializer())
                    .create()
            // A TypeToken subclass is needed so Gson knows the element type of the List at
            // runtime.
            val userListType = TaskLocalDataSourceImlUserListTypeToken().type
            // Gson returns null for empty JSON input, and that case also gives an empty list
            // without any insert.
            val metaList: List<ItemAnime> = gson.fromJson(json, userListType) ?: return@withContext ArrayList<ItemAnime>()
            // The restored items go back into the database before they are returned, so the
            // caller's list matches what was stored.
            insertList(metaList)
            return@withContext metaList
        }
    }catch ( e : IOException) {
        e.printStackTrace()
        emptyList()
    }catch ( e : JsonParseException) {
        e.printStackTrace()
        emptyList()
    }

    /**
     * Clears the whole chapter table, whatever anime the rows belong to.
     */
    override suspend fun deleteAllChapter() {
        withContext(ioDispatcher){
            chapterUpdateDao.deleteAllChapter()
        }
    }

    /**
     * Clears every stored chapter image row in one DAO call.
     */
    override suspend fun deleteAllImage() {
        withContext(ioDispatcher){
          imageChapterDao.deleteAllImage()
        }
    }
}
