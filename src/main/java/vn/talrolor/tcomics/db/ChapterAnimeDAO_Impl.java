/*
 * Implements ChapterAnimeDAO against the Chapter table of the RoomDatabase given to the
 * constructor. Writes go through several statements, each running in its own transaction: an
 * insertion adapter that skips rows whose href already exists, an update adapter matched on href,
 * and two reusable delete statements. List queries go through __query, which binds at most one
 * string and maps rows with __readChapters. The paging source reuses the same mapper.
 */
package vn.talrolor.tcomics.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.talrolor.tcomics.model.Chapter;

public final class ChapterAnimeDAO_Impl implements ChapterAnimeDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithHrefChapter;

  public ChapterAnimeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a duplicate href a silent no-op. For example, re-inserting a known
        // chapter keeps the stored isDownload and isCheck values instead of overwriting them.
        return "INSERT OR IGNORE INTO `Chapter` (`title`,`href`,`titleAnime`,`isDownload`,`position`,`isCheck`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        __bindChapter(stmt, value);
      }
    };
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // There are seven placeholders: 1 to 6 come from __bindChapter and 7 is the WHERE href.
        // Because the same href fills slots 2 and 7, an update never changes the key.
        return "UPDATE OR REPLACE `Chapter` SET `title` = ?,`href` = ?,`titleAnime` = ?,`isDownload` = ?,`position` = ?,`isCheck` = ? WHERE `href` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        __bindChapter(stmt, value);
        stmt.bindString(7, value.getHref());
      }
    };
    this.__preparedStmtOfDeleteAllChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithHrefChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chapter WHERE href = ?";
        return _query;
      }
    };
  }

  /**
   * The binding order must match the column lists in both the INSERT and UPDATE strings. Booleans
   * become 1 or 0: a downloaded, unchecked chapter binds 1 at slot 4 and 0 at slot 6.
   */
  private static void __bindChapter(SupportSQLiteStatement stmt, Chapter value) {
    stmt.bindString(1, value.getTitle());
    stmt.bindString(2, value.getHref());
    stmt.bindString(3, value.getTitleAnime());
    stmt.bindLong(4, value.isDownload() ? 1 : 0);
    stmt.bindLong(5, value.getPosition());
    stmt.bindLong(6, value.isCheck() ? 1 : 0);
  }

  @Override
  public void insertList(final List<Chapter> chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. Either every non-duplicate row commits or,
      // if an exception is thrown, none do.
      __insertionAdapterOfChapter.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItem(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapter.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is discarded, so a chapter whose href is not stored changes
      // nothing and reports nothing.
      __updateAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllChapter() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. Releasing it in finally lets later calls reuse it even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChapter.release(_stmt);
    }
  }

  @Override
  public int deleteWithHrefChapter(final String href) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithHrefChapter.acquire();
    _stmt.bindString(1, href);
    __db.beginTransaction();
    try {
      // This is the number of rows deleted: 0 when the href is absent and at most 1, because href
      // is the primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithHrefChapter.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, Chapter> getAnimeGayPaging() {
    // rowid order matches insertion order. LimitOffsetPagingSource pages this query with LIMIT and
    // OFFSET and is invalidated when the Chapter table changes.
    final String _sql = "SELECT * FROM Chapter ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<Chapter>(_statement, __db, "Chapter") {
      @Override
      protected List<Chapter> convertRows(Cursor cursor) {
        return __readChapters(cursor);
      }
    };
  }

  @Override
  public List<Chapter> getChapter(final String titleAnime) {
    // Ordering by rowid returns chapters in the order they were inserted.
    return __query("SELECT * FROM Chapter WHERE titleAnime = ? ORDER BY rowid", titleAnime);
  }

  @Override
  public List<Chapter> getChapterDownload(final String titleAnime) {
    // The query has no ORDER BY, so the row order is not fixed by it.
    return __query("SELECT * FROM Chapter WHERE isDownload = 1 AND titleAnime = ?", titleAnime);
  }

  @Override
  public List<Chapter> getChapterDownloadFrom(final String href) {
    // Because href is the primary key, the returned list holds zero or one chapter.
    return __query("SELECT * FROM Chapter WHERE href = ?", href);
  }

  @Override
  public List<Chapter> getChapterUpdate() {
    // A null argument tells __query that the SQL has no placeholder, so nothing is bound.
    return __query("SELECT * FROM Chapter WHERE isCheck = 1", null);
  }

  private List<Chapter> __query(final String _sql, final String arg) {
    // The argument count is 1 when a value is given and 0 otherwise. The single bind at index 1
    // matches the one ? in the queries that pass a value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readChapters(_cursor);
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  private static List<Chapter> __readChapters(Cursor cursor) {
    // Columns are looked up by name once, so mapping works with SELECT * in any column order. A
    // missing column throws instead of reading the wrong field.
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(cursor, "href");
    final int _cursorIndexOfTitleAnime = CursorUtil.getColumnIndexOrThrow(cursor, "titleAnime");
    final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(cursor, "isDownload");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
    final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(cursor, "isCheck");
    final List<Chapter> _result = new ArrayList<Chapter>(cursor.getCount());
    // A fresh cursor starts before the first row, so this loop reads every row. Any non-zero
    // integer flag maps to true.
    while(cursor.moveToNext()) {
      _result.add(new Chapter(cursor.getString(_cursorIndexOfTitle), cursor.getString(_cursorIndexOfHref),
          cursor.getString(_cursorIndexOfTitleAnime), cursor.getInt(_cursorIndexOfIsDownload) != 0,
          cursor.getInt(_cursorIndexOfPosition), cursor.getInt(_cursorIndexOfIsCheck) != 0));
    }
    return _result;
  }

  /**
   * Chapter uses only strings, ints and booleans, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
