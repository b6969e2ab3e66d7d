/*
 * Stores and reads ImageChapter rows in Room's ImageChapter table, which has three text columns:
 * chapterHref, urlImage and content. The constructor prepares four reusable statements against the
 * shared RoomDatabase: an insert-or-replace adapter, an update adapter and two delete statements.
 * Each write method runs in its own transaction, which commits only if the statement returns
 * without throwing. Reads select rows by chapterHref and return either a full list, a single
 * content string, or a PagingSource that loads the same query page by page and is invalidated when
 * the table changes.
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

import vn.talrolor.tcomics.model.ImageChapter;

public final class ImageUrlChapterDAO_Impl implements ImageUrlChapterDAO {
  /**
   * Database that all statements here are compiled against and that all transactions run on.
   */
  private final RoomDatabase __db;

  /**
   * Built once, so its insert calls reuse one compiled INSERT OR REPLACE statement; a new row that
   * collides with an existing unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ImageChapter> __insertionAdapterOfImageChapter;

  private final EntityDeletionOrUpdateAdapter<ImageChapter> __updateAdapterOfImageChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithHref;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImage;

  public ImageUrlChapterDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageChapter = new EntityInsertionAdapter<ImageChapter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ImageChapter` (`chapterHref`,`urlImage`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageChapter value) {
        // Binding follows the column order in the query: 1 chapterHref, 2 urlImage, 3 content. A
        // null field is stored as SQL NULL rather than skipped.
        if (value.getChapterHref() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterHref());
        }
        if (value.getUrlImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlImage());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    this.__updateAdapterOfImageChapter = new EntityDeletionOrUpdateAdapter<ImageChapter>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts the statement and throws, which
        // leaves update's transaction uncommitted.
        return "UPDATE OR ABORT `ImageChapter` SET `chapterHref` = ?,`urlImage` = ?,`content` = ? WHERE `urlImage` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageChapter value) {
        if (value.getChapterHref() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterHref());
        }
        if (value.getUrlImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrlImage());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // Parameter 4 repeats urlImage for the WHERE clause, so the row is found by its own
        // urlImage and that column is rewritten with the same value. Only chapterHref and content
        // really change, and an object whose urlImage matches no row updates nothing.
        if (value.getUrlImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlImage());
        }
      }
    };
    // Reusable DELETE by chapterHref. Acquire and release hand out one compiled statement, so
    // repeated calls don't recompile the SQL.
    this.__preparedStmtOfDeleteWithHref = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ImageChapter WHERE chapterHref = ?";
        return _query;
      }
    };
    // Reusable statement that empties the whole table, since it has no WHERE clause.
    this.__preparedStmtOfDeleteAllImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ImageChapter";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(final ImageChapter imageChapter) {
    __db.assertNotSuspendingTransaction();
    // Every write here follows this pattern: the change is committed only when
    // setTransactionSuccessful runs. If insert throws, endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageChapter.insert(imageChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ImageChapter> imageChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are inserted inside one transaction, so a failure partway through
      // also rolls back the rows already written. An empty list writes nothing.
      __insertionAdapterOfImageChapter.insert(imageChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ImageChapter imageChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; the affected-row count it yields is discarded
      // here.
      __updateAdapterOfImageChapter.handle(imageChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteWithHref(final String href) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithHref.acquire();
    int _argIndex = 1;
    // SQL treats a comparison with NULL using = as unknown, so a null href binds NULL and matches
    // no row; the method then returns 0.
    if (href == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, href);
    }
    __db.beginTransaction();
    try {
      // Number of rows removed, for example 12 for a chapter whose 12 images were stored, or 0
      // when no row had that chapterHref.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // is free for the next caller.
      __preparedStmtOfDeleteWithHref.release(_stmt);
    }
  }

  @Override
  public void deleteAllImage() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImage.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllImage.release(_stmt);
    }
  }

  @Override
  public List<ImageChapter> getImageUrlChapter(final String href) {
    final String _sql = "SELECT * FROM ImageChapter where chapterHref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copy, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfChapterHref = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterHref");
      final int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(_cursor, "urlImage");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Sized from the row count. A chapter with no stored images yields an empty list, never
      // null.
      final List<ImageChapter> _result = new ArrayList<ImageChapter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageChapter _item;
        final String _tmpChapterHref;
        // Each column is checked for SQL NULL first, so a null value reaches the ImageChapter
        // constructor as null instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfChapterHref)) {
          _tmpChapterHref = null;
        } else {
          _tmpChapterHref = _cursor.getString(_cursorIndexOfChapterHref);
        }
        final String _tmpUrlImage;
        if (_cursor.isNull(_cursorIndexOfUrlImage)) {
          _tmpUrlImage = null;
        } else {
          _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item = new ImageChapter(_tmpChapterHref,_tmpUrlImage,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContentImageFromChapter(final String href) {
    final String _sql = "SELECT ImageChapter.content FROM ImageChapter where chapterHref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. When several rows share this chapterHref, the others are
      // ignored, and which row comes first is up to SQLite because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // A matching row whose content is NULL returns null in the branch above, so only the
        // no-row case reaches here, including every call with a null href.
        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <java.lang.String>.");
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ImageChapter> getImageUrlChapterPaging(final String href) {
    final String _sql = "SELECT * FROM ImageChapter where chapterHref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    // The href is bound once here, so every page loaded from this source filters by the same
    // chapter. Passing the table name lets the source watch ImageChapter and invalidate itself
    // when that table changes, so the pager can request a fresh source.
    return new LimitOffsetPagingSource<ImageChapter>(_statement, __db, "ImageChapter") {
      @Override
      protected List<ImageChapter> convertRows(Cursor cursor) {
        final int _cursorIndexOfChapterHref = CursorUtil.getColumnIndexOrThrow(cursor, "chapterHref");
        final int _cursorIndexOfUrlImage = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final List<ImageChapter> _result = new ArrayList<ImageChapter>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ImageChapter _item;
          final String _tmpChapterHref;
          if (cursor.isNull(_cursorIndexOfChapterHref)) {
            _tmpChapterHref = null;
          } else {
            _tmpChapterHref = cursor.getString(_cursorIndexOfChapterHref);
          }
          final String _tmpUrlImage;
          if (cursor.isNull(_cursorIndexOfUrlImage)) {
            _tmpUrlImage = null;
          } else {
            _tmpUrlImage = cursor.getString(_cursorIndexOfUrlImage);
          }
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          _item = new ImageChapter(_tmpChapterHref,_tmpUrlImage,_tmpContent);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Empty because every column maps straight to a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
