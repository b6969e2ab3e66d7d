/*
 * Declares Room access to the ImageChapter rows of one chapter, keyed by hrefChapter. It offers a
 * list ordered by id, a paged source, the content column and insert, update and delete calls.
 */
package vn.talrolor.tcomics.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import vn.talrolor.tcomics.model.ImageChapter

@Dao
interface ImageUrlChapterDAO {
    /**
     * Ordering by id keeps the images in stored order for display.
     */
    @Query("SELECT * FROM ImageChapter WHERE hrefChapter = :href ORDER BY id")
    fun getImageUrlChapter(href: String): List<ImageChapter>

    @Query("SELECT * FROM ImageChapter WHERE hrefChapter = :href")
    fun getImageUrlChapterPaging(href: String): PagingSource<Int, ImageChapter>

    /**
     * Only one content value is returned even when the chapter has several image rows.
     */
    @Query("SELECT  content FROM ImageChapter WHERE hrefChapter = :href")
    fun getContentImageFromChapter(href: String): String

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertList(imageChapter: List<ImageChapter>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItem(imageChapter: ImageChapter)

    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(imageChapter: ImageChapter)

    @Transaction
    @Query("DELETE FROM ImageChapter")
    fun deleteAllImage()

    @Transaction
    @Query("DELETE FROM ImageChapter WHERE hrefChapter = :href")
    fun deleteWithHref(href: String): Int
}
