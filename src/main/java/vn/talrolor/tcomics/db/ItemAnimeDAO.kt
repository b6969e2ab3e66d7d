/*
 * Declares Room queries over ItemAnime, whose flags isRead, isFollow, isDownload and
 * isNewAnimeUpdate select separate lists. Many filters come in several forms: a blocking List, a
 * LiveData that Room re-runs when the table changes, or a PagingSource. Writes are
 * duplicate-ignoring inserts, whole-row updates, and targeted UPDATE statements keyed by href or
 * title.
 */
package vn.talrolor.tcomics.db

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import vn.talrolor.tcomics.model.ItemAnime

@Dao
interface ItemAnimeDAO {
    @Query("SELECT * FROM ItemAnime ORDER BY id")
    fun getAnimeNewUpdatePaging(): PagingSource<Int, ItemAnime>

    /**
     * getItemAnimeGay, getAllAnimeDownload and observerItemAnime share this filter and differ only
     * in their return type.
     */
    @Query("SELECT * FROM ItemAnime WHERE isDownload = 1")
    fun getAnimeGayPaging(): PagingSource<Int, ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE isDownload = 1")
    fun getItemAnimeGay(): List<ItemAnime>

    /**
     * Newest lastUpdatedTime first, so the most recently touched read item sits at index 0.
     */
    @Query("SELECT * FROM ItemAnime WHERE isRead = 1 ORDER BY lastUpdatedTime DESC")
    fun gItemAnimeRead(): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE isRead = 1 ORDER BY lastUpdatedTime DESC")
    fun gItemAnimeReadObserver(): LiveData<List<ItemAnime>>

    /**
     * Items with isRead = 0. The four search queries below apply the same filter.
     */
    @Query("SELECT * FROM ItemAnime WHERE isRead = 0")
    fun getAllAnimeLocal(): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE isRead = 0 ORDER BY id")
    fun getAllAnimeLocalPaging(): PagingSource<Int, ItemAnime>

    @Query("SELECT * FROM ItemAnime ORDER BY id")
    fun getAllAnimeSyncData(): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE isFollow = 1 ORDER BY id")
    fun getAllAnimeFollow(): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE isFollow = 1 ORDER BY id")
    fun getAllAnimeFollowObserver(): LiveData<List<ItemAnime>>

    @Query("SELECT * FROM ItemAnime WHERE isNewAnimeUpdate = 1 ORDER BY id")
    fun getAllAnimeNotifyObserver(): LiveData<List<ItemAnime>>

    @Query("SELECT * FROM ItemAnime WHERE isDownload = 1")
    fun getAllAnimeDownload(): LiveData<List<ItemAnime>>

    /**
     * Re-emits whenever ItemAnime changes, so a call to updateFollow reaches observers without a
     * manual refresh.
     */
    @Query("SELECT isFollow FROM ItemAnime WHERE href = :href")
    fun getFollow(href: String): LiveData<Int>

    @Query("SELECT * FROM ItemAnime WHERE href = :href")
    fun getItemAnime(href: String): ItemAnime

    /**
     * Returns 0 when no item is stored under this href.
     */
    @Query("SELECT count(*) FROM ItemAnime WHERE href = :href")
    fun getCount(href: String): Int

    /**
     * Matches any substring because % wraps the term. SQLite LIKE ignores ASCII case, so "pie"
     * finds "One Piece".
     */
    @Query("SELECT * FROM ItemAnime WHERE title like '%' || :title || '%' AND isRead == 0")
    fun searchAnime(title: String): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE type like '%' || :type || '%' AND isRead == 0")
    fun searchAnimeType(type: String): List<ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE title like '%' || :title || '%' AND isRead == 0 ORDER BY id")
    fun searchAnimePaging(title: String): PagingSource<Int, ItemAnime>

    @Query("SELECT * FROM ItemAnime WHERE type like '%' || :type || '%' AND isRead == 0 ORDER BY id")
    fun searchAnimeTypePaging(type: String): PagingSource<Int, ItemAnime>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIteams(itemAnime: ItemAnime)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertList(itemAnime: List<ItemAnime>)

    /**
     * Writes every column of the row with the same primary key. The targeted UPDATE queries below
     * change only their listed fields.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(itemAnime: ItemAnime)

    @Transaction
    @Query("UPDATE ItemAnime SET isFollow = :isFollow WHERE href = :href")
    fun updateFollow(isFollow: Boolean, href: String)

    /**
     * Room stores the Booleans as 1 or 0, which matches the isRead = 1 and isRead = 0 filters
     * above.
     */
    @Transaction
    @Query("UPDATE ItemAnime SET timeUpdateOnline = :time, lastChapter = :lastChapter, isRead = :isRead, isReadNewChapter = :isReadNewChapter WHERE href = :href")
    fun updateQuery(
        isRead: Boolean,
        href: String,
        time: Long,
        lastChapter: String,
        isReadNewChapter: Boolean,
    )

    @Transaction
    @Query("UPDATE ItemAnime SET timeUpdateOnline = :time, isDownload = :isDownload, statusDownload = :statusDownload WHERE href = :href")
    fun updateAnimeDownloadQuery(
        isDownload: Boolean,
        href: String,
        time: Long,
        statusDownload: Int,
    )

    /**
     * Keyed by title rather than href, so every row sharing that title is updated.
     */
    @Query("UPDATE ItemAnime SET chapterUserReading = :chapterReading WHERE title = :titleAnime")
    fun updateChapterUserReading(chapterReading: String, titleAnime: String)

    @Query("SELECT chapterUserReading FROM ItemAnime WHERE title = :title")
    fun getCurrentChapterUserReading(title: String): String

    @Transaction
    @Query("DELETE FROM ItemAnime")
    fun deleteAllAnime()

    @Transaction
    @Query("DELETE FROM ItemAnime WHERE href = :href")
    fun deleteWithHref(href: String): Int

    @Query("SELECT * FROM ItemAnime WHERE isDownload = 1")
    fun observerItemAnime(): LiveData<List<ItemAnime>>
}
