/*
 * Defines the Room database over the Chapter, ItemAnime and ImageChapter tables at schema version
 * 4, and exposes one DAO per table. The companion object builds the database lazily and shares one
 * instance for the process, so every caller of getInstance reads and writes the same file.
 */
package vn.talrolor.tcomics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime

@Database(
    entities = [Chapter::class, ItemAnime::class, ImageChapter::class],
    version = 4,
    exportSchema = true,
    autoMigrations = [],
)
abstract class AppDb : RoomDatabase() {
    abstract val chapterUpdateAnimeDao: ChapterAnimeDAO
    abstract val itemsAnimeDao: ItemAnimeDAO
    abstract val imageUrlAnimeDao: ImageUrlChapterDAO

    companion object {
        @Volatile
        private var instance: AppDb? = null

        fun getInstance(context: Context): AppDb {
            // Double-checked locking. The volatile read skips the lock once the database exists,
            // and the second null check inside synchronized stops two threads that both saw null
            // from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        //Version 1 -> 2
        var MIGRATION_1_TO_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'Chapter' ADD COLUMN 'isCheck' INTEGER NOT NULL DEFAULT 0")
            }
        }

        var MIGRATION_2_TO_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'ItemAnime' ADD COLUMN 'isNovel' INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE 'ItemAnime' ADD COLUMN 'isFull' INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE 'ImageChapter' ADD COLUMN 'content' TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_3_TO_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Removes stored images without content and chapters flagged as downloaded. It
                // then sets statusDownload to 0 on downloaded items, so download progress restarts
                // after the upgrade to version 4.
                database.execSQL("DELETE FROM ImageChapter WHERE content = \"\"")
                database.execSQL("DELETE FROM Chapter WHERE isDownload = 1")
                database.execSQL("UPDATE ItemAnime SET statusDownload = 0 WHERE  isDownload = 1")
            }
        }

        private fun buildDatabase(context: Context): AppDb {
            // The three migrations chain, so a version 1 file runs 1→2, 2→3 and 3→4 in order. The
            // destructive fallback drops and recreates the tables only when no registered path
            // covers the version gap.
            return Room.databaseBuilder(context, AppDb::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration().addMigrations(MIGRATION_1_TO_2)
                .addMigrations(MIGRATION_2_TO_3)
                .addMigrations(MIGRATION_3_TO_4)
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                }).build()
        }
    }
}
const val DATABASE_NAME = "app_anime.db"
