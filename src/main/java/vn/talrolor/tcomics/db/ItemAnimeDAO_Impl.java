/*
 * Implements the ItemAnime data-access interface on Room against one table, ItemAnime. Every write
 * runs a prepared statement inside its own database transaction, and every read maps cursor rows
 * into ItemAnime objects with one 18-column, name-based mapping. Writes use either three entity
 * adapters (replace-insert, ignore-insert, update by href) or six reusable SharedSQLiteStatement
 * objects, each acquired, bound, executed and released on every call. Reads come in three shapes:
 * blocking lists or single values that acquire and release a RoomSQLiteQuery around one cursor;
 * LiveData that re-runs its query whenever the invalidation tracker reports a change to ItemAnime;
 * and LimitOffsetPagingSource objects that page a query. The column list in the insert and update
 * SQL, the bind indexes and the constructor argument order must all change together.
 */
package vn.talrolor.tcomics.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import vn.talrolor.tcomics.model.ItemAnime;

/**
 * Every field below is created once in the constructor and shared by all calls on this instance.
 * Each SharedSQLiteStatement acquire is paired with a release in a finally block, so its compiled
 * statement goes back for reuse even when a call throws.
 */
@SuppressWarnings("unchecked")
public final class ItemAnimeDAO_Impl implements ItemAnimeDAO {
  /**
   * The one database behind every statement here. It also supplies the transactions around writes,
   * the invalidation tracker that drives the LiveData readers, and the suspending-transaction
   * check that each blocking method runs first.
   */
  private final RoomDatabase __db;

  /**
   * Writes one whole entity with INSERT OR REPLACE. Only insertIteams uses it, so a single insert
   * overwrites any stored row it conflicts with.
   */
  private final EntityInsertionAdapter<ItemAnime> __insertionAdapterOfItemAnime;

  /**
   * Binds exactly like the replace adapter but its SQL says INSERT OR IGNORE. Only insertList uses
   * it, so a batch insert never overwrites a row that is already stored.
   */
  private final EntityInsertionAdapter<ItemAnime> __insertionAdapterOfItemAnime_1;

  /**
   * Rewrites all 18 columns of the row whose href equals the entity's href. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ItemAnime> __updateAdapterOfItemAnime;

  /**
   * Backs deleteAllAnime. Its SQL takes no parameters, so acquire and execute are the whole call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnime;

  /**
   * Backs updateAnimeDownloadQuery. It has four placeholders, filled in SQL order, which differs
   * from the method's parameter order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAnimeDownloadQuery;

  /**
   * Backs updateQuery. It has five placeholders, and the href key is bound last.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuery;

  /**
   * Backs updateChapterUserReading. Its WHERE clause keys on title, not href.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChapterUserReading;

  /**
   * Backs deleteWithHref. Its single placeholder is wrapped in wildcards, so the match is a
   * substring match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithHref;

  /**
   * Backs updateFollow. It has two placeholders: the flag and then the href key.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollow;

  /**
   * Only builds adapter and statement objects around the given database. Each createQuery supplies
   * SQL text that becomes a compiled statement when the object is first acquired, so an error in
   * that SQL shows up on first use, not here.
   */
  public ItemAnimeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This adapter serves insertIteams. Its bind fills positions 1 to 18 in the column order of
    // createQuery.
    this.__insertionAdapterOfItemAnime = new EntityInsertionAdapter<ItemAnime>(__db) {
      @Override
      public String createQuery() {
        // The 18 listed columns fix placeholder positions 1 to 18, which bind fills by index.
        // Adding, removing or reordering a column here without the same change in bind would shift
        // values into the wrong columns without any error. On a uniqueness conflict, OR REPLACE
        // deletes the stored row and inserts this one whole, so flags such as isFollow or
        // isDownload take whatever the passed object holds.
        return "INSERT OR REPLACE INTO `ItemAnime` (`title`,`des`,`img`,`href`,`isRead`,`lastChapter`,`timeUpdate`,`type`,`chapterUserReading`,`isNewAnimeUpdate`,`isFollow`,`isReadNewChapter`,`isHost`,`timeUpdateOnline`,`isDownload`,`statusDownload`,`isNovel`,`isFull`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemAnime value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDes());
        }
        if (value.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0. Every reader turns them back with != 0.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLastChapter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastChapter());
        }
        // Position 7 is the timeUpdate column, but its value comes from getTime(). Readers map
        // timeUpdate back into the same constructor slot, so the value round-trips.
        stmt.bindLong(7, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getChapterUserReading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterUserReading());
        }
        final int _tmp_1;
        _tmp_1 = value.isNewAnimeUpdate() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFollow() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReadNewChapter() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isHost() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getTimeUpdateOnline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeUpdateOnline());
        }
        final int _tmp_5;
        _tmp_5 = value.isDownload() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        // statusDownload is a primitive int with no null case, so it is always bound as a number.
        stmt.bindLong(16, value.getStatusDownload());
        final int _tmp_6;
        _tmp_6 = value.isNovel() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isFull() ? 1 : 0;
        // isFull is the last column. Any column added later needs position 19 here and a matching
        // entry in the column list.
        stmt.bindLong(18, _tmp_7);
      }
    };
    // Same binding as the replace adapter. Its different SQL keyword is what makes insertList
    // leave stored rows alone.
    this.__insertionAdapterOfItemAnime_1 = new EntityInsertionAdapter<ItemAnime>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips just the row that would break a uniqueness constraint and carries on
        // with the next item. A batch holding some already-stored entries still inserts the new
        // ones, and the stored rows keep their read, follow and download flags.
        return "INSERT OR IGNORE INTO `ItemAnime` (`title`,`des`,`img`,`href`,`isRead`,`lastChapter`,`timeUpdate`,`type`,`chapterUserReading`,`isNewAnimeUpdate`,`isFollow`,`isReadNewChapter`,`isHost`,`timeUpdateOnline`,`isDownload`,`statusDownload`,`isNovel`,`isFull`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemAnime value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDes());
        }
        if (value.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLastChapter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastChapter());
        }
        stmt.bindLong(7, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getChapterUserReading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterUserReading());
        }
        final int _tmp_1;
        _tmp_1 = value.isNewAnimeUpdate() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFollow() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReadNewChapter() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isHost() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getTimeUpdateOnline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeUpdateOnline());
        }
        final int _tmp_5;
        _tmp_5 = value.isDownload() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        stmt.bindLong(16, value.getStatusDownload());
        final int _tmp_6;
        _tmp_6 = value.isNovel() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isFull() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
      }
    };
    // Update adapter for update(). Its SQL needs a 19th placeholder for the WHERE key, which the
    // insert adapters do not have.
    this.__updateAdapterOfItemAnime = new EntityDeletionOrUpdateAdapter<ItemAnime>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 18 are the new values and placeholder 19 is the WHERE key. Positions 4
        // and 19 both come from getHref(), so this statement sets href to the value it already
        // matched and can never move a row to a different href. OR ABORT turns a constraint
        // violation into an exception from handle.
        return "UPDATE OR ABORT `ItemAnime` SET `title` = ?,`des` = ?,`img` = ?,`href` = ?,`isRead` = ?,`lastChapter` = ?,`timeUpdate` = ?,`type` = ?,`chapterUserReading` = ?,`isNewAnimeUpdate` = ?,`isFollow` = ?,`isReadNewChapter` = ?,`isHost` = ?,`timeUpdateOnline` = ?,`isDownload` = ?,`statusDownload` = ?,`isNovel` = ?,`isFull` = ? WHERE `href` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemAnime value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDes());
        }
        if (value.getImg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImg());
        }
        if (value.getHref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHref());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLastChapter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastChapter());
        }
        stmt.bindLong(7, value.getTime());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getChapterUserReading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterUserReading());
        }
        final int _tmp_1;
        _tmp_1 = value.isNewAnimeUpdate() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFollow() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isReadNewChapter() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isHost() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getTimeUpdateOnline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeUpdateOnline());
        }
        final int _tmp_5;
        _tmp_5 = value.isDownload() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        stmt.bindLong(16, value.getStatusDownload());
        final int _tmp_6;
        _tmp_6 = value.isNovel() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isFull() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        // The WHERE key comes from the same getter as position 4. A null href binds NULL, and href
        // = NULL is never true in SQL, so such an entity updates no row.
        if (value.getHref() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHref());
        }
      }
    };
    // A parameterless delete shared across calls to deleteAllAnime.
    this.__preparedStmtOfDeleteAllAnime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with isNovel = 0 are deleted. Rows stored with isNovel = 1 stay in the table
        // after deleteAllAnime.
        final String _query = "delete from ItemAnime where isNovel = 0";
        return _query;
      }
    };
    // Shared statement for updateAnimeDownloadQuery.
    this.__preparedStmtOfUpdateAnimeDownloadQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isDownload, timeUpdate, statusDownload, then the href key. The
        // method binds them in this order, not in its own parameter order (isDownload, href, time,
        // statusDownload).
        final String _query = "UPDATE ItemAnime SET isDownload=?, timeUpdate = ?, statusDownload = ? WHERE href = ?";
        return _query;
      }
    };
    // Shared statement for updateQuery.
    this.__preparedStmtOfUpdateQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only four columns of the row with this href. The follow, download, novel and
        // chapterUserReading columns stay as they are. Bind order is isRead, timeUpdate,
        // lastChapter, isReadNewChapter, then href.
        final String _query = "UPDATE ItemAnime SET isRead=?, timeUpdate = ?, lastChapter = ?, isReadNewChapter = ?  WHERE href = ?";
        return _query;
      }
    };
    // Shared statement for updateChapterUserReading.
    this.__preparedStmtOfUpdateChapterUserReading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on title, not href, so every row that shares the title gets the same
        // chapterUserReading value.
        final String _query = "UPDATE ItemAnime SET chapterUserReading=? WHERE title = ?";
        return _query;
      }
    };
    // Shared statement for deleteWithHref.
    this.__preparedStmtOfDeleteWithHref = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // href is matched as a substring, not for equality. The argument 'abc' gives the pattern
        // '%abc%', which removes rows with href 'x/abc/1' as well as 'abc'. A % or _ inside the
        // argument also acts as a wildcard, and SQLite's default LIKE ignores case for ASCII
        // letters.
        final String _query = "DELETE FROM ItemAnime WHERE href LIKE '%' || ? || '%'";
        return _query;
      }
    };
    // Shared statement for updateFollow.
    this.__preparedStmtOfUpdateFollow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the follow flag, and only on the row whose href is exactly equal.
        final String _query = "UPDATE ItemAnime SET isFollow=? WHERE href = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertIteams(final ItemAnime itemAnime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemAnime.insert(itemAnime);
      // Marks the transaction to be committed. Without it, endTransaction would roll back even
      // after a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, on success and on exception alike.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<ItemAnime> itemAnime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one bound statement for every item.
      __insertionAdapterOfItemAnime_1.insert(itemAnime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ItemAnime itemAnime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfItemAnime.handle(itemAnime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAnime() {
    __db.assertNotSuspendingTransaction();
    // With no parameters there is nothing to bind between acquire and execute.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnime.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back for reuse. Each acquire needs this release, or later
      // acquires keep compiling new statements.
      __preparedStmtOfDeleteAllAnime.release(_stmt);
    }
  }

  @Override
  public void updateAnimeDownloadQuery(final boolean isDownload, final String href,
      final long time, final int statusDownload) {
    __db.assertNotSuspendingTransaction();
    // Acquire marks the shared statement in use until release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnimeDownloadQuery.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownload ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // _argIndex is reassigned rather than incremented so each value lands where the SQL expects
    // it: time at 2, statusDownload at 3, href at 4.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, statusDownload);
    _argIndex = 4;
    // A null href binds NULL, and href = NULL never matches, so the update affects no row.
    if (href == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, href);
    }
    // The transaction makes the single update atomic and wakes the invalidation tracker on commit.
    // Observers such as getAllAnimeDownload then re-run.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed out while still executing.
      __preparedStmtOfUpdateAnimeDownloadQuery.release(_stmt);
    }
  }

  @Override
  public void updateQuery(final boolean isRead, final String href, final long time,
      final String lastChapter, final boolean isReadNewChapter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuery.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    // A null lastChapter overwrites the stored chapter with NULL. The old value is not kept.
    if (lastChapter == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastChapter);
    }
    _argIndex = 4;
    final int _tmp_1;
    // isReadNewChapter goes to position 4, after lastChapter, to follow the SET clause, although
    // it is the last method parameter.
    _tmp_1 = isReadNewChapter ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    // The href key comes last, at position 5, matching the WHERE clause.
    _argIndex = 5;
    if (href == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, href);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Paired with the acquire above. It must stay in the finally block so an exception cannot
      // leave the statement locked.
      __preparedStmtOfUpdateQuery.release(_stmt);
    }
  }

  @Override
  public void updateChapterUserReading(final String chapterReading, final String titleAnime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChapterUserReading.acquire();
    int _argIndex = 1;
    // A null chapterReading clears the column to NULL on every matching row.
    if (chapterReading == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chapterReading);
    }
    _argIndex = 2;
    // A null title binds NULL, and title = NULL matches nothing, so no row changes.
    if (titleAnime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, titleAnime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after the transaction has fully ended, as in the other shared-statement
      // writes.
      __preparedStmtOfUpdateChapterUserReading.release(_stmt);
    }
  }

  @Override
  public int deleteWithHref(final String href) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithHref.acquire();
    int _argIndex = 1;
    // With a null href, '%' || NULL || '%' is NULL, so LIKE yields NULL for every row, nothing is
    // deleted, and the method returns 0.
    if (href == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, href);
    }
    __db.beginTransaction();
    try {
      // The count is taken before commit. The return runs only after the finally block ends the
      // transaction and releases the statement. If executeUpdateDelete throws, nothing is returned
      // and the transaction rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithHref.release(_stmt);
    }
  }

  @Override
  public void updateFollow(final boolean isFollow, final String href) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding so the two values are bound into the statement this call owns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollow.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFollow ? 1 : 0;
    // The boolean is bound as 1 or 0, the same encoding the readers decode with != 0.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (href == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, href);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFollow.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ItemAnime>> observerItemAnime() {
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.isRead = 1 ORDER BY ItemAnime.timeUpdate DESC";
    // The query has no placeholders, hence 0. The same RoomSQLiteQuery serves every re-run, which
    // is why it is released in finalize, not after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which table's changes trigger a re-run. false means
    // call() does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<List<ItemAnime>>() {
      @Override
      public List<ItemAnime> call() throws Exception {
        // Each run opens a new cursor. false asks for no copy into a separate cursor, and null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per cursor. getColumnIndexOrThrow throws
          // if a column is missing, so a renamed column fails here instead of reading the wrong
          // field.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
          // This index points at the timeUpdate column. The variable is named after the entity's
          // time field, which holds that value.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
          final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
          final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          // Sized from the cursor's row count so the list does not grow while filling. An empty
          // result gives an empty list, never null.
          final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and does
          // nothing on an empty result.
          while (_cursor.moveToNext()) {
            final ItemAnime _item;
            final String _tmpTitle;
            // Each String column is checked for SQL NULL first, so a NULL cell becomes a null
            // field.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            // Boolean columns are read as int, and any non-zero value becomes true. A stored 2
            // reads as true, just like 1.
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final String _tmpLastChapter;
            if (_cursor.isNull(_cursorIndexOfLastChapter)) {
              _tmpLastChapter = null;
            } else {
              _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
            }
            final long _tmpTime;
            // timeUpdate is read with getLong and no null check, since the entity field is a
            // primitive long.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChapterUserReading;
            if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
              _tmpChapterUserReading = null;
            } else {
              _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
            }
            final boolean _tmpIsNewAnimeUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
            _tmpIsNewAnimeUpdate = _tmp_1 != 0;
            final boolean _tmpIsFollow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp_2 != 0;
            final boolean _tmpIsReadNewChapter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
            _tmpIsReadNewChapter = _tmp_3 != 0;
            final boolean _tmpIsHost;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_4 != 0;
            final String _tmpTimeUpdateOnline;
            if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
              _tmpTimeUpdateOnline = null;
            } else {
              _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
            }
            final boolean _tmpIsDownload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_5 != 0;
            final int _tmpStatusDownload;
            // statusDownload is read as a raw int with no conversion. Its meaning is left to the
            // entity's users.
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            final boolean _tmpIsNovel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
            _tmpIsNovel = _tmp_6 != 0;
            final boolean _tmpIsFull;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp_7 != 0;
            // Arguments follow the table's column order. Swapping two arguments of the same type
            // would still compile but would silently mix fields, so this call must follow any
            // change to the constructor.
            _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed even if mapping throws. The statement
          // stays acquired for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ItemAnime> gItemAnimeRead() {
    // Same SQL as the two LiveData readers, so a snapshot here equals what they would emit at that
    // moment.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.isRead = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking readers run this check before opening a cursor, so a call from inside a
    // coroutine transaction fails before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside the try, so the finally below only runs once a cursor exists to
    // close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // One ItemAnime is built per row and nothing is cached, so repeated calls return new
      // objects.
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      // The list is returned before the finally runs, but the objects in it no longer depend on
      // the cursor, so closing it is harmless.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, a blocking read releases the pooled query right after closing
      // the cursor, since the query runs only once.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ItemAnime>> gItemAnimeReadObserver() {
    // Read history only: rows that updateQuery, or an insert, has stored with isRead = 1.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.isRead = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers on ItemAnime, as observerItemAnime does. Either observer alone is enough to see
    // every write.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<List<ItemAnime>>() {
      @Override
      public List<ItemAnime> call() throws Exception {
        // Runs on the executor the LiveData uses for queries, not on the observer's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
          final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
          final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemAnime _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final String _tmpLastChapter;
            if (_cursor.isNull(_cursorIndexOfLastChapter)) {
              _tmpLastChapter = null;
            } else {
              _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChapterUserReading;
            if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
              _tmpChapterUserReading = null;
            } else {
              _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
            }
            final boolean _tmpIsNewAnimeUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
            _tmpIsNewAnimeUpdate = _tmp_1 != 0;
            final boolean _tmpIsFollow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp_2 != 0;
            final boolean _tmpIsReadNewChapter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
            _tmpIsReadNewChapter = _tmp_3 != 0;
            final boolean _tmpIsHost;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_4 != 0;
            final String _tmpTimeUpdateOnline;
            if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
              _tmpTimeUpdateOnline = null;
            } else {
              _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
            }
            final boolean _tmpIsDownload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_5 != 0;
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            final boolean _tmpIsNovel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
            _tmpIsNovel = _tmp_6 != 0;
            final boolean _tmpIsFull;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp_7 != 0;
            _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
            _result.add(_item);
          }
          // Returning the list hands it to the LiveData, which delivers it to active observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each LiveData reader owns its own query object, and this is the only place where that
        // query goes back to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<ItemAnime> getItemAnimeGay() {
    // '%' || 'Đam Mỹ' || '%' is the pattern '%Đam Mỹ%' built by concatenation. SQLite's built-in
    // LIKE folds case only for ASCII letters, so the non-ASCII letters in it must match case
    // exactly. 'AnimeGay' is compared with =, which is fully case-sensitive.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.type = 'AnimeGay' or type LIKE '%' || 'Đam Mỹ' || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like every blocking reader, this refuses to run inside a suspending transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // Holds every match at once. The paged form below avoids loading them all together.
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      // An empty list means no row matched either test. It does not signal an error.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, so the cursor never outlives
      // its statement.
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ItemAnime> getAnimeGayPaging() {
    // No ORDER BY, so page boundaries follow scan order. A write between page loads can shift
    // which rows fall on which page, and the invalidation makes the pager reload.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.type = 'AnimeGay' or type LIKE '%' || 'Đam Mỹ' || '%'";
    // This query object is handed to the paging source, which owns it from here on, so this method
    // does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name given here is what the paging source watches for invalidation.
    return new LimitOffsetPagingSource<ItemAnime>(_statement, __db, "ItemAnime") {
      @Override
      protected List<ItemAnime> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
        final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
        final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
        final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
        final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
        final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
        final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
        final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
        final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
        // Holds just this page's rows. With a page size of 20 and offset 40, it gets at most 20
        // items: the 41st to 60th matches in scan order.
        final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemAnime _item;
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final String _tmpImg;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmpImg = null;
          } else {
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp != 0;
          final String _tmpLastChapter;
          if (_cursor.isNull(_cursorIndexOfLastChapter)) {
            _tmpLastChapter = null;
          } else {
            _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpChapterUserReading;
          if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
            _tmpChapterUserReading = null;
          } else {
            _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
          }
          final boolean _tmpIsNewAnimeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
          _tmpIsNewAnimeUpdate = _tmp_1 != 0;
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsReadNewChapter;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
          _tmpIsReadNewChapter = _tmp_3 != 0;
          final boolean _tmpIsHost;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
          _tmpIsHost = _tmp_4 != 0;
          final String _tmpTimeUpdateOnline;
          if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
            _tmpTimeUpdateOnline = null;
          } else {
            _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
          }
          final boolean _tmpIsDownload;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
          _tmpIsDownload = _tmp_5 != 0;
          final int _tmpStatusDownload;
          _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
          final boolean _tmpIsNovel;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
          _tmpIsNovel = _tmp_6 != 0;
          final boolean _tmpIsFull;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp_7 != 0;
          _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
          _result.add(_item);
        }
        // The paging source wraps this list in its load result, with keys for the previous and
        // next pages.
        return _result;
      }
    };
  }

  @Override
  public List<ItemAnime> searchAnime(final String title) {
    // The argument sits between two literal wildcards, so a % or _ typed by a user widens the
    // match.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.title LIKE '%' || ? || '%'";
    // 1 is the number of placeholders. The single bind below fills it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // NULL is bound explicitly so the slot is never left unset on a pooled query object.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor comes from DBUtil with no copy and no cancellation signal, so a long search runs
    // to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      // Rows are in scan order, with no ranking by how closely the title matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ItemAnime> searchAnimePaging(final String title) {
    // Same LIKE pattern as searchAnime, so the wildcard and case rules are the same.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title gives a source that reports no rows instead of throwing.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // Watches ItemAnime, so an insert or delete while results are shown invalidates the source and
    // the pager reloads from a new one.
    return new LimitOffsetPagingSource<ItemAnime>(_statement, __db, "ItemAnime") {
      @Override
      protected List<ItemAnime> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
        final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
        final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
        final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
        final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
        final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
        final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
        final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
        final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
        final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemAnime _item;
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final String _tmpImg;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmpImg = null;
          } else {
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp != 0;
          final String _tmpLastChapter;
          if (_cursor.isNull(_cursorIndexOfLastChapter)) {
            _tmpLastChapter = null;
          } else {
            _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpChapterUserReading;
          if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
            _tmpChapterUserReading = null;
          } else {
            _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
          }
          final boolean _tmpIsNewAnimeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
          _tmpIsNewAnimeUpdate = _tmp_1 != 0;
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsReadNewChapter;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
          _tmpIsReadNewChapter = _tmp_3 != 0;
          final boolean _tmpIsHost;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
          _tmpIsHost = _tmp_4 != 0;
          final String _tmpTimeUpdateOnline;
          if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
            _tmpTimeUpdateOnline = null;
          } else {
            _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
          }
          final boolean _tmpIsDownload;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
          _tmpIsDownload = _tmp_5 != 0;
          final int _tmpStatusDownload;
          _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
          final boolean _tmpIsNovel;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
          _tmpIsNovel = _tmp_6 != 0;
          final boolean _tmpIsFull;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp_7 != 0;
          _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, ItemAnime> searchAnimeTypePaging(final String type) {
    // The type column is matched with the same wildcard-wrapped LIKE as the title search, so
    // 'Comedy' matches a stored type of 'Action, Comedy'.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.type LIKE '%' || ? || '%' ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type gives the pattern NULL, so no row matches.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The paging source owns the bound statement and releases it. This method only builds it.
    return new LimitOffsetPagingSource<ItemAnime>(_statement, __db, "ItemAnime") {
      @Override
      protected List<ItemAnime> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
        final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
        final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
        final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
        final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
        final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
        final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
        final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
        final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
        final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemAnime _item;
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final String _tmpImg;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmpImg = null;
          } else {
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp != 0;
          final String _tmpLastChapter;
          if (_cursor.isNull(_cursorIndexOfLastChapter)) {
            _tmpLastChapter = null;
          } else {
            _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpChapterUserReading;
          if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
            _tmpChapterUserReading = null;
          } else {
            _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
          }
          final boolean _tmpIsNewAnimeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
          _tmpIsNewAnimeUpdate = _tmp_1 != 0;
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsReadNewChapter;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
          _tmpIsReadNewChapter = _tmp_3 != 0;
          final boolean _tmpIsHost;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
          _tmpIsHost = _tmp_4 != 0;
          final String _tmpTimeUpdateOnline;
          if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
            _tmpTimeUpdateOnline = null;
          } else {
            _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
          }
          final boolean _tmpIsDownload;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
          _tmpIsDownload = _tmp_5 != 0;
          final int _tmpStatusDownload;
          _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
          final boolean _tmpIsNovel;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
          _tmpIsNovel = _tmp_6 != 0;
          final boolean _tmpIsFull;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp_7 != 0;
          _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public List<ItemAnime> searchAnimeType(final String type) {
    // Unlike the paged version, there is no ORDER BY here, so calling it twice on an unchanged
    // table gives the same order.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.type LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL keeps the slot explicit. The resulting NULL pattern matches nothing.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemAnime> getAllAnimeLocal() {
    // The plain table scan is the only query here with no WHERE clause, so it also returns rows
    // that have no flags set.
    final String _sql = "SELECT * FROM ItemAnime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // For a large table this allocates one object per stored row. getAllAnimeLocalPaging avoids
      // holding them all.
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ItemAnime> getAllAnimeLocalPaging() {
    // With no WHERE clause, the paging source's row count equals the table's row count.
    final String _sql = "SELECT * FROM ItemAnime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidates on any write to ItemAnime, including follow and download flag changes, so every
    // such write causes a reload.
    return new LimitOffsetPagingSource<ItemAnime>(_statement, __db, "ItemAnime") {
      @Override
      protected List<ItemAnime> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
        final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
        final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
        final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
        final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
        final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
        final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
        final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
        final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
        final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemAnime _item;
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final String _tmpImg;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmpImg = null;
          } else {
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp != 0;
          final String _tmpLastChapter;
          if (_cursor.isNull(_cursorIndexOfLastChapter)) {
            _tmpLastChapter = null;
          } else {
            _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpChapterUserReading;
          if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
            _tmpChapterUserReading = null;
          } else {
            _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
          }
          final boolean _tmpIsNewAnimeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
          _tmpIsNewAnimeUpdate = _tmp_1 != 0;
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsReadNewChapter;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
          _tmpIsReadNewChapter = _tmp_3 != 0;
          final boolean _tmpIsHost;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
          _tmpIsHost = _tmp_4 != 0;
          final String _tmpTimeUpdateOnline;
          if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
            _tmpTimeUpdateOnline = null;
          } else {
            _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
          }
          final boolean _tmpIsDownload;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
          _tmpIsDownload = _tmp_5 != 0;
          final int _tmpStatusDownload;
          _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
          final boolean _tmpIsNovel;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
          _tmpIsNovel = _tmp_6 != 0;
          final boolean _tmpIsFull;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp_7 != 0;
          _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public int getCount(final String href) {
    // Uses = rather than LIKE, so unlike deleteWithHref, 'abc' does not count 'x/abc/1'.
    final String _sql = "SELECT COUNT(*) FROM ItemAnime WHERE href = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null href binds NULL, href = NULL matches no row, and the count is 0.
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // COUNT(*) always returns exactly one row, so the else branch only guards an empty cursor,
      // which is then treated as zero.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // Read from column 0, the only column the query selects.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCurrentChapterUserReading(final String title) {
    // Keyed on title like updateChapterUserReading, so values written there are found here.
    final String _sql = "SELECT ItemAnime.chapterUserReading FROM ItemAnime WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column. A NULL cell returns null instead of an empty
        // string.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No matching row is reported as null, the same as a stored NULL.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, ItemAnime> getAnimeNewUpdatePaging() {
    // updateQuery and updateAnimeDownloadQuery both rewrite timeUpdate, so reading or downloading
    // an item moves it in this order.
    final String _sql = "SELECT * FROM ItemAnime where ItemAnime.isNewAnimeUpdate = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches ItemAnime, so a change to a row's isNewAnimeUpdate flag reloads the pages.
    return new LimitOffsetPagingSource<ItemAnime>(_statement, __db, "ItemAnime") {
      @Override
      protected List<ItemAnime> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
        final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
        final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
        final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
        final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
        final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
        final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
        final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
        final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
        final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
        final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
        final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
        final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ItemAnime _item;
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDes;
          if (_cursor.isNull(_cursorIndexOfDes)) {
            _tmpDes = null;
          } else {
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
          }
          final String _tmpImg;
          if (_cursor.isNull(_cursorIndexOfImg)) {
            _tmpImg = null;
          } else {
            _tmpImg = _cursor.getString(_cursorIndexOfImg);
          }
          final String _tmpHref;
          if (_cursor.isNull(_cursorIndexOfHref)) {
            _tmpHref = null;
          } else {
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
          }
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp != 0;
          final String _tmpLastChapter;
          if (_cursor.isNull(_cursorIndexOfLastChapter)) {
            _tmpLastChapter = null;
          } else {
            _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
          }
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpChapterUserReading;
          if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
            _tmpChapterUserReading = null;
          } else {
            _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
          }
          final boolean _tmpIsNewAnimeUpdate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
          _tmpIsNewAnimeUpdate = _tmp_1 != 0;
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsReadNewChapter;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
          _tmpIsReadNewChapter = _tmp_3 != 0;
          final boolean _tmpIsHost;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
          _tmpIsHost = _tmp_4 != 0;
          final String _tmpTimeUpdateOnline;
          if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
            _tmpTimeUpdateOnline = null;
          } else {
            _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
          }
          final boolean _tmpIsDownload;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
          _tmpIsDownload = _tmp_5 != 0;
          final int _tmpStatusDownload;
          _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
          final boolean _tmpIsNovel;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
          _tmpIsNovel = _tmp_6 != 0;
          final boolean _tmpIsFull;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
          _tmpIsFull = _tmp_7 != 0;
          _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public LiveData<Integer> getFollow(final String href) {
    // Reads one column of at most one matched row. If several rows shared the href, the first
    // returned would win.
    final String _sql = "SELECT isFollow FROM ItemAnime WHERE href = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null href binds NULL, matches nothing, and the LiveData emits null.
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    // Uses the same tracker registration as the list observers. The callable returns a boxed
    // Integer so that null can mean the row is absent.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read. moveToFirst returning false is the missing-row case.
          if (_cursor.moveToFirst()) {
            // A NULL cell stays null instead of being read as 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // No row leaves the result null, which observers must handle apart from 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the single-parameter query once the callable is finalized. Until then, each
        // re-run reuses the bound href.
        _statement.release();
      }
    });
  }

  @Override
  public List<ItemAnime> getAllAnimeFollow() {
    // Same filter and order as getAllAnimeFollowObserver, but read once.
    final String _sql = "SELECT * FROM ItemAnime WHERE isFollow = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // One entry per followed row. An empty list means nothing is followed.
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemAnime> getAllAnimeSyncData() {
    // The parentheses keep novels out of both branches: followed or read comics only.
    final String _sql = "SELECT * FROM ItemAnime WHERE isNovel = 0 And (isFollow = 1 OR isRead = 1) ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // Each row appears once even if it matches both sides of the OR.
      final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemAnime _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ItemAnime>> getAllAnimeDownload() {
    // Only the isDownload flag filters here. statusDownload is returned but not used to select
    // rows, so rows in any download status are included.
    final String _sql = "SELECT * FROM ItemAnime WHERE isDownload = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after every write to ItemAnime, so a status change made by updateAnimeDownloadQuery
    // reaches observers after that transaction commits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<List<ItemAnime>>() {
      @Override
      public List<ItemAnime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
          final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
          final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemAnime _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final String _tmpLastChapter;
            if (_cursor.isNull(_cursorIndexOfLastChapter)) {
              _tmpLastChapter = null;
            } else {
              _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChapterUserReading;
            if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
              _tmpChapterUserReading = null;
            } else {
              _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
            }
            final boolean _tmpIsNewAnimeUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
            _tmpIsNewAnimeUpdate = _tmp_1 != 0;
            final boolean _tmpIsFollow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp_2 != 0;
            final boolean _tmpIsReadNewChapter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
            _tmpIsReadNewChapter = _tmp_3 != 0;
            final boolean _tmpIsHost;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_4 != 0;
            final String _tmpTimeUpdateOnline;
            if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
              _tmpTimeUpdateOnline = null;
            } else {
              _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
            }
            final boolean _tmpIsDownload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_5 != 0;
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            final boolean _tmpIsNovel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
            _tmpIsNovel = _tmp_6 != 0;
            final boolean _tmpIsFull;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp_7 != 0;
            _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
            _result.add(_item);
          }
          // Each emission is a complete new list, not a change set. Adapters must compare it
          // against what they show.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Finalization is the only release point for this LiveData's query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ItemAnime>> getAllAnimeFollowObserver() {
    // Same SQL as getAllAnimeFollow, so a snapshot from there matches the latest emission here.
    final String _sql = "SELECT * FROM ItemAnime WHERE isFollow = 1 ORDER BY ItemAnime.timeUpdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registered on ItemAnime, so unrelated writes such as download status changes also re-emit
    // this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<List<ItemAnime>>() {
      @Override
      public List<ItemAnime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
          final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
          final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemAnime _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final String _tmpLastChapter;
            if (_cursor.isNull(_cursorIndexOfLastChapter)) {
              _tmpLastChapter = null;
            } else {
              _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChapterUserReading;
            if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
              _tmpChapterUserReading = null;
            } else {
              _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
            }
            final boolean _tmpIsNewAnimeUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
            _tmpIsNewAnimeUpdate = _tmp_1 != 0;
            final boolean _tmpIsFollow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp_2 != 0;
            final boolean _tmpIsReadNewChapter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
            _tmpIsReadNewChapter = _tmp_3 != 0;
            final boolean _tmpIsHost;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_4 != 0;
            final String _tmpTimeUpdateOnline;
            if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
              _tmpTimeUpdateOnline = null;
            } else {
              _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
            }
            final boolean _tmpIsDownload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_5 != 0;
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            final boolean _tmpIsNovel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
            _tmpIsNovel = _tmp_6 != 0;
            final boolean _tmpIsFull;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp_7 != 0;
            _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ItemAnime getItemAnime(final String href) {
    // Exact equality on href, not a substring match. LIMIT is written in mixed case, which SQL
    // treats the same as upper case.
    final String _sql = "SELECT * FROM ItemAnime WHERE href = ?  Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null href binds NULL, matches nothing, and the method returns null.
    if (href == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, href);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
      final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
      final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
      final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
      final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
      final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
      final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      // Single result instead of a list. It stays unassigned until one of the two branches below
      // sets it.
      final ItemAnime _result;
      // moveToFirst returns false on an empty cursor, which is the no-match case.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpImg;
        if (_cursor.isNull(_cursorIndexOfImg)) {
          _tmpImg = null;
        } else {
          _tmpImg = _cursor.getString(_cursorIndexOfImg);
        }
        final String _tmpHref;
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _tmpHref = null;
        } else {
          _tmpHref = _cursor.getString(_cursorIndexOfHref);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final String _tmpLastChapter;
        if (_cursor.isNull(_cursorIndexOfLastChapter)) {
          _tmpLastChapter = null;
        } else {
          _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChapterUserReading;
        if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
          _tmpChapterUserReading = null;
        } else {
          _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
        }
        final boolean _tmpIsNewAnimeUpdate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
        _tmpIsNewAnimeUpdate = _tmp_1 != 0;
        final boolean _tmpIsFollow;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
        _tmpIsFollow = _tmp_2 != 0;
        final boolean _tmpIsReadNewChapter;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
        _tmpIsReadNewChapter = _tmp_3 != 0;
        final boolean _tmpIsHost;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
        _tmpIsHost = _tmp_4 != 0;
        final String _tmpTimeUpdateOnline;
        if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
          _tmpTimeUpdateOnline = null;
        } else {
          _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
        }
        final boolean _tmpIsDownload;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
        _tmpIsDownload = _tmp_5 != 0;
        final int _tmpStatusDownload;
        _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
        final boolean _tmpIsNovel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
        _tmpIsNovel = _tmp_6 != 0;
        final boolean _tmpIsFull;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
        _tmpIsFull = _tmp_7 != 0;
        // Built with the same 18-argument order as the list readers, so a column change must reach
        // this call as well.
        _result = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
      } else {
        // Callers must null-check the result, since a missing href is not an error here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ItemAnime>> getAllAnimeNotifyObserver() {
    // updateQuery is the only method here that sets isReadNewChapter on its own, so calling it
    // with true moves that row into the second group on the next emission.
    final String _sql = "SELECT * FROM ItemAnime WHERE isNewAnimeUpdate = 1 ORDER BY ItemAnime.isReadNewChapter ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same tracker registration as the other LiveData readers: re-run on any ItemAnime
    // write, outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ItemAnime"}, false, new Callable<List<ItemAnime>>() {
      @Override
      public List<ItemAnime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfLastChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapter");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfChapterUserReading = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUserReading");
          final int _cursorIndexOfIsNewAnimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewAnimeUpdate");
          final int _cursorIndexOfIsFollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollow");
          final int _cursorIndexOfIsReadNewChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadNewChapter");
          final int _cursorIndexOfIsHost = CursorUtil.getColumnIndexOrThrow(_cursor, "isHost");
          final int _cursorIndexOfTimeUpdateOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUpdateOnline");
          final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
          final int _cursorIndexOfStatusDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDownload");
          final int _cursorIndexOfIsNovel = CursorUtil.getColumnIndexOrThrow(_cursor, "isNovel");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<ItemAnime> _result = new ArrayList<ItemAnime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemAnime _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getString(_cursorIndexOfImg);
            }
            final String _tmpHref;
            if (_cursor.isNull(_cursorIndexOfHref)) {
              _tmpHref = null;
            } else {
              _tmpHref = _cursor.getString(_cursorIndexOfHref);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final String _tmpLastChapter;
            if (_cursor.isNull(_cursorIndexOfLastChapter)) {
              _tmpLastChapter = null;
            } else {
              _tmpLastChapter = _cursor.getString(_cursorIndexOfLastChapter);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpChapterUserReading;
            if (_cursor.isNull(_cursorIndexOfChapterUserReading)) {
              _tmpChapterUserReading = null;
            } else {
              _tmpChapterUserReading = _cursor.getString(_cursorIndexOfChapterUserReading);
            }
            final boolean _tmpIsNewAnimeUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewAnimeUpdate);
            _tmpIsNewAnimeUpdate = _tmp_1 != 0;
            final boolean _tmpIsFollow;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
            _tmpIsFollow = _tmp_2 != 0;
            final boolean _tmpIsReadNewChapter;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReadNewChapter);
            _tmpIsReadNewChapter = _tmp_3 != 0;
            final boolean _tmpIsHost;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHost);
            _tmpIsHost = _tmp_4 != 0;
            final String _tmpTimeUpdateOnline;
            if (_cursor.isNull(_cursorIndexOfTimeUpdateOnline)) {
              _tmpTimeUpdateOnline = null;
            } else {
              _tmpTimeUpdateOnline = _cursor.getString(_cursorIndexOfTimeUpdateOnline);
            }
            final boolean _tmpIsDownload;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDownload);
            _tmpIsDownload = _tmp_5 != 0;
            final int _tmpStatusDownload;
            _tmpStatusDownload = _cursor.getInt(_cursorIndexOfStatusDownload);
            final boolean _tmpIsNovel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsNovel);
            _tmpIsNovel = _tmp_6 != 0;
            final boolean _tmpIsFull;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFull);
            _tmpIsFull = _tmp_7 != 0;
            _item = new ItemAnime(_tmpTitle,_tmpDes,_tmpImg,_tmpHref,_tmpIsRead,_tmpLastChapter,_tmpTime,_tmpType,_tmpChapterUserReading,_tmpIsNewAnimeUpdate,_tmpIsFollow,_tmpIsReadNewChapter,_tmpIsHost,_tmpTimeUpdateOnline,_tmpIsDownload,_tmpStatusDownload,_tmpIsNovel,_tmpIsFull);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the notification query when the callable is finalized, as in the other
        // observers.
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters. Every mapped field is a String, long, int or
   * boolean stored directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
