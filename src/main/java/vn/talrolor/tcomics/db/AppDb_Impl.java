/*
 * Implements the Room database over three tables, Chapter, ItemAnime and ImageChapter, at schema
 * version 4. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks the
 * tables and records the identity hash. On open, it stores the connection and starts invalidation
 * tracking over TABLES. Each of the three DAO getters lazily creates one DAO bound to this
 * database. clearAllTables empties every table in a single transaction and then compacts the file.
 */
package vn.talrolor.tcomics.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
  /**
   * This list drives dropping, validation, clearing and invalidation tracking. A new table must
   * appear here as well as in CREATE_TABLES.
   */
  private static final String[] TABLES = {"Chapter", "ItemAnime", "ImageChapter"};

  /**
   * Every column is NOT NULL, and booleans are stored as INTEGER 0 or 1. Chapter and ItemAnime are
   * keyed by href and ImageChapter by urlImage, so two rows with the same key text cannot coexist.
   */
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `Chapter` (`title` TEXT NOT NULL, `href` TEXT NOT NULL, `titleAnime` TEXT NOT NULL, `isDownload` INTEGER NOT NULL, `position` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, PRIMARY KEY(`href`))",
      "CREATE TABLE IF NOT EXISTS `ItemAnime` (`title` TEXT NOT NULL, `des` TEXT NOT NULL, `img` TEXT NOT NULL, `href` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `lastChapter` TEXT NOT NULL, `timeUpdate` INTEGER NOT NULL, `type` TEXT NOT NULL, `chapterUserReading` TEXT NOT NULL, `isNewAnimeUpdate` INTEGER NOT NULL, `isFollow` INTEGER NOT NULL, `isReadNewChapter` INTEGER NOT NULL, `isHost` INTEGER NOT NULL, `timeUpdateOnline` TEXT NOT NULL, `isDownload` INTEGER NOT NULL, `statusDownload` INTEGER NOT NULL, `isNovel` INTEGER NOT NULL, `isFull` INTEGER NOT NULL, PRIMARY KEY(`href`))",
      "CREATE TABLE IF NOT EXISTS `ImageChapter` (`chapterHref` TEXT NOT NULL, `urlImage` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`urlImage`))",
  };

  /**
   * Written into room_master_table when tables are created. It is also passed to RoomOpenHelper as
   * both expected hashes, which compares them with the stored value when an existing file is
   * opened.
   */
  private static final String IDENTITY_HASH = "a3c1f0d27b6e4c58e9d4b1f6c2a7e305";

  /**
   * The DAO fields are volatile so that the unlocked fast path in the getters sees a fully built
   * DAO.
   */
  private volatile ChapterAnimeDAO _chapterAnimeDAO;

  private volatile ItemAnimeDAO _itemAnimeDAO;

  private volatile ImageUrlChapterDAO _imageUrlChapterDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 4 passed to Delegate is the schema version that RoomOpenHelper compares with the version
    // stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one row holding the
        // current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          // Drops only the three entity tables; room_master_table is left alone.
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened connection in the base class before invalidation tracking is set up on
        // it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          final TableInfo _existing = TableInfo.read(db, _table);
          // TableInfo.read finds no columns for a table that does not exist, so an empty column
          // list fails validation with that table's name.
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing after migration");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are tracked, so invalidation follows only the three names in
    // TABLES.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. The checkpoint flushes the write-ahead log, and
      // VACUUM, which cannot run inside a transaction, is skipped if an enclosing transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs; all three return empty lists in the shown
    // ChapterAnimeDAO_Impl pattern.
    _typeConvertersMap.put(ChapterAnimeDAO.class, ChapterAnimeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemAnimeDAO.class, ItemAnimeDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageUrlChapterDAO.class, ImageUrlChapterDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Collections.emptyList();
  }

  @Override
  public ChapterAnimeDAO getChapterUpdateAnimeDao() {
    // The fast path needs no lock. The second null check inside synchronized stops two racing
    // threads from each building a DAO.
    if (_chapterAnimeDAO != null) {
      return _chapterAnimeDAO;
    }
    synchronized(this) {
      if(_chapterAnimeDAO == null) {
        _chapterAnimeDAO = new ChapterAnimeDAO_Impl(this);
      }
      return _chapterAnimeDAO;
    }
  }

  @Override
  public ItemAnimeDAO getItemsAnimeDao() {
    if (_itemAnimeDAO != null) {
      return _itemAnimeDAO;
    }
    synchronized(this) {
      // Same double-checked creation as above, so one ItemAnimeDAO_Impl serves every caller.
      if(_itemAnimeDAO == null) {
        _itemAnimeDAO = new ItemAnimeDAO_Impl(this);
      }
      return _itemAnimeDAO;
    }
  }

  @Override
  public ImageUrlChapterDAO getImageUrlAnimeDao() {
    if (_imageUrlChapterDAO != null) {
      return _imageUrlChapterDAO;
    }
    synchronized(this) {
      // Same double-checked creation, giving a single ImageUrlChapterDAO_Impl per database.
      if(_imageUrlChapterDAO == null) {
        _imageUrlChapterDAO = new ImageUrlChapterDAO_Impl(this);
      }
      return _imageUrlChapterDAO;
    }
  }
}
