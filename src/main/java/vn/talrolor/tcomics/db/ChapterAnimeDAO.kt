/*
 * Declares Room access to the Chapter table: lookups by titleAnime, href and the isDownload and
 * isCheck flags, a paged full listing, and writes. The list methods are blocking calls that return
 * an empty list when nothing matches.
 */
package vn.talrolor.tcomics.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import vn.talrolor.tcomics.model.Chapter

@Dao
interface ChapterAnimeDAO {
    /**
     * rowid follows insertion order, so pages list chapters in the order they were stored.
     */
    @Query("SELECT * FROM Chapter ORDER BY rowid")
    fun getAnimeGayPaging(): PagingSource<Int, Chapter>

    @Query("SELECT * FROM Chapter WHERE titleAnime = :titleAnime ORDER BY rowid")
    fun getChapter(titleAnime: String): List<Chapter>

    @Query("SELECT * FROM Chapter WHERE isDownload = 1 AND titleAnime = :titleAnime")
    fun getChapterDownload(titleAnime: String): List<Chapter>

    @Query("SELECT * FROM Chapter WHERE href = :href")
    fun getChapterDownloadFrom(href: String): List<Chapter>

    @Query("SELECT * FROM Chapter WHERE isCheck = 1")
    fun getChapterUpdate(): List<Chapter>

    /**
     * IGNORE skips any chapter whose primary key or unique column already exists, so inserting a
     * list again leaves stored rows and their flags unchanged.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertList(chapter: List<Chapter>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItem(chapter: Chapter)

    /**
     * Overwrites every column of the row with the same primary key, and changes nothing if that
     * row is absent.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(chapter: Chapter)

    @Transaction
    @Query("DELETE FROM Chapter")
    fun deleteAllChapter()

    @Transaction
    @Query("DELETE FROM Chapter WHERE href = :href")
    fun deleteWithHrefChapter(href: String): Int
}
