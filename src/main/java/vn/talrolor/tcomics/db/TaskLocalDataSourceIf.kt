/*
 * Declares the operations a local store of ItemAnime entries, their Chapter lists and ImageChapter
 * records must offer, with no implementation given here. One-shot reads and writes are suspend
 * functions that return plain values. Views that keep updating come back as LiveData, or as a Flow
 * of PagingData for paged lists. Backup and restore work through an Android Uri, and the interface
 * itself imposes no order of calls.
 */
package vn.talrolor.tcomics.db

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime

interface TaskLocalDataSourceIf {
    suspend fun getAllAnimeLocal(): List<ItemAnime>
    /**
     * Not suspend, so a caller can build the paged Flow anywhere and collect it later inside a
     * coroutine.
     */
    fun getAllAnimeLocalPaging(): Flow<PagingData<ItemAnime>>
    suspend fun getAllAnimeFollow(): List<ItemAnime>
    /**
     * Must be called from a coroutine even though the result is LiveData, which is then observed
     * outside the call.
     */
    suspend fun getAllAnimeFollowObserver(): LiveData<List<ItemAnime>>
    suspend fun getAllAnimeSyncData(): List<ItemAnime>
    suspend fun deleteAllAnime()
    suspend fun deleteAllChapter()
    suspend fun deleteAllImage()
    suspend fun deleteImageChapter(href: String): Int
    suspend fun delete(href: String): Int
    suspend fun deleteChapter(href: String): Int
    suspend fun searchAnime(title: String): List<ItemAnime>
    /**
     * The paged counterpart of searchAnime, taking the same title argument.
     */
    fun searchAnimePaging(title: String): Flow<PagingData<ItemAnime>>
    suspend fun searchAnimeType(type: String): List<ItemAnime>
    fun searchAnimeTypePaging(type: String): Flow<PagingData<ItemAnime>>
    suspend fun getContentImageFromChapter(href: String): String
    suspend fun getUrlImageFromChapter(href: String): List<ImageChapter>
    suspend fun getListChapterDownloadFrom(href: String): List<Chapter>
    suspend fun getListChapter(titleAnime: String): List<Chapter>
    suspend fun getListChapterDownload(titleAnime: String): List<Chapter>
    suspend fun insertListChapterUrl(lists: List<ImageChapter>)
    suspend fun insertChapterUrl(href: ImageChapter)
    suspend fun insertChapter(chapter: Chapter)
    suspend fun insertListChapter(chapters: List<Chapter>)
    /**
     * The nullable result lets callers handle an href that has no stored entry.
     */
    suspend fun getAnime(href: String): ItemAnime?
    suspend fun getAnimeNotifyObserver(): LiveData<List<ItemAnime>>
    suspend fun observerItemAnime(): LiveData<List<ItemAnime>>
    suspend fun getItemsAnimeRead(): List<ItemAnime>
    suspend fun getItemsAnimeReadObserver(): LiveData<List<ItemAnime>>
    suspend fun getItemsAnimeGay(): List<ItemAnime>
    suspend fun getItemsAnimeDownload(): LiveData<List<ItemAnime>>
    suspend fun getCurrentChapterUserReading(titleAnime: String): String
    suspend fun chapterUserReading(chapterReading: String, titleAnime: String)
    suspend fun update(itemsAnime: ItemAnime)
    /**
     * Returns the follow state as LiveData of Int rather than Boolean, while updateFollow writes
     * it as a Boolean.
     */
    suspend fun getFollow(itemsAnime: ItemAnime): LiveData<Int>
    suspend fun updateFollow(isFollow: Boolean, href: String)
    suspend fun updateAnimeDownloadQuery(itemsAnime: ItemAnime)
    suspend fun updateQuery(itemsAnime: ItemAnime)
    fun getAnimeNewUpdatePaging(): Flow<PagingData<ItemAnime>>
    suspend fun getCount(href: String): Int
    suspend fun insert(itemsAnime: ItemAnime)
    suspend fun insertList(itemsAnime: List<ItemAnime>)
    /**
     * Reports the outcome as a Boolean, so a caller can check whether the backup succeeded.
     */
    suspend fun backUp(uri: Uri): Boolean
    /**
     * Hands the restored items back to the caller as a list.
     */
    suspend fun restore(uri: Uri): List<ItemAnime>
}
