/*
 * Stores and queries achievement rows in the achievement_table of a Room database, for the
 * NetworkError interface. Each row is keyed by profile guid and name. The constructor builds the
 * write helpers once: an insertion adapter and three reusable update and delete statements. Each
 * read builds its own RoomSQLiteQuery, binds its arguments and maps all sixteen columns of each
 * cursor row into an AchievementEntry by column name. The shared __achievementStateConverter turns
 * the achievement_type and state columns between their stored int and object forms in both
 * directions. Suspending methods pass a Callable to CoroutinesRoom.execute; Flow methods use
 * createFlow so the query reruns after writes to achievement_table.
 */
package com.netflix.games.achievements.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked", "deprecation"})
public final class ParseError implements NetworkError {
  // Database that every statement, cursor and transaction in this class runs against; the
  // insertion adapter and the three shared statements are bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes whole AchievementEntry rows with INSERT OR REPLACE; used by the array insert method,
  // which wraps all its rows in one transaction.
  private final EntityInsertionAdapter<AchievementEntry> __insertionAdapterOfAchievementEntry;

  // Converts achievement_type and state between the ints stored in SQLite and the Request and
  // JSONException types; used when binding inserts and again when mapping every cursor row back
  // into an entry.
  private final NoConnectionError __achievementStateConverter = new NoConnectionError();

  // Compiled once and reused: each caller acquires it, binds profile guid, state and name in that
  // order, executes it, then releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfIncrementUnlockRetry;

  // Counterpart of the unlock statement for notify_retry_count; it follows the same acquire, bind,
  // execute and release sequence, with the same three arguments.
  private final SharedSQLiteStatement __preparedStmtOfIncrementNotifyRetry;

  // Shared delete statement keyed only by profile guid and name; unlike the two counters it has no
  // state condition.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only the write helpers are kept as fields and built here. Every read method builds a fresh
  // query per call, because its arguments, and for the IN queries its placeholder count, change
  // from call to call.
  public ParseError(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementEntry = new EntityInsertionAdapter<AchievementEntry>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes each insert an upsert: a row that clashes with an existing row
        // on a unique or primary key replaces it. This includes its retry counters, which take
        // whatever values the entry carries. The sixteen placeholders must stay in the same order
        // as the bind calls below.
        return "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementEntry value) {
        // Position 1 is profile_guid; a null here stores a NULL guid, which none of the
        // profile_guid = ? reads below can find, since = NULL is never true in SQL.
        if (value.AuthFailureError() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.AuthFailureError());
        }
        if (value.ParseError() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ParseError());
        }
        if (value.NetworkError() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.NetworkError());
        }
        if (value.NoConnectionError() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.NoConnectionError());
        }
        if (value.JSONException() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.JSONException());
        }
        if (value.Request() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Request());
        }
        if (value.values() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.values());
        }
        // Positions 8 to 10 are the three timestamp columns. A null Long leaves the column NULL,
        // and SQLite sorts NULL as the smallest value, so such rows come first in the ascending
        // ORDER BY queries below.
        if (value.Request$ResourceLocationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Request$ResourceLocationType());
        }
        if (value.ServerError() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.ServerError());
        }
        if (value.valueOf() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.valueOf());
        }
        // achievement_type is stored as the converter's int for VolleyError(); every query mapping
        // below reads it back through the converter's inverse.
        final int _tmp = __achievementStateConverter.NetworkError(value.VolleyError());
        stmt.bindLong(11, _tmp);
        if (value.EventSender() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.EventSender());
        }
        stmt.bindLong(13, value.send());
        // state is also stored through the converter. Its int form is what the state = ? and state
        // IN (...) filters in this class compare against, so callers pass states as those same
        // ints.
        final int _tmp_1 = __achievementStateConverter.JSONException(value.sendPriority());
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.TimeoutError());
        stmt.bindLong(16, value.reinitForVppa());
      }
    };
    // Adds one to unlock_retry_count inside SQLite rather than reading, incrementing and writing
    // the row back, so two calls cannot overwrite each other's increment. Only a row whose state
    // still equals the bound state is changed; a row that has moved to another state keeps its
    // count.
    this.__preparedStmtOfIncrementUnlockRetry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET unlock_retry_count = unlock_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    // Same shape as the unlock counter but bumps notify_retry_count; it matches on profile guid,
    // state and name, with the arguments bound in that order.
    this.__preparedStmtOfIncrementNotifyRetry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET notify_retry_count = notify_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    // Deletes by profile guid and name only, so the row goes whatever its state.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces every entry inside one transaction: either the whole array is written or,
  // if any bind or insert throws, none of it is. An empty array opens and commits an empty
  // transaction.
  @Override
  public Object NoConnectionError(final AchievementEntry[] entries,
      Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the callable on its transaction executor. The explicit
    // beginTransaction below still groups the inserts into one commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAchievementEntry.insert(entries);
          // Marked successful only after the last insert; if insert throws, this line is skipped
          // and endTransaction in the finally block rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a static helper of NetworkError.JSONException, passing this object and the entries,
  // inside withTransaction. Calls the helper makes back into this class then join the same
  // transaction, so they commit or roll back together.
  @Override
  public Object ParseError(final AchievementEntry[] entries,
      Continuation<? super Unit> $completion) {
    // __cont is the continuation withTransaction supplies for its block; passing it on lets the
    // helper suspend while the transaction stays open.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      final ParseError this_ = ParseError.this;
      return NetworkError.JSONException.JSONException(this_, entries, __cont);
    }, $completion);
  }

  // Same withTransaction wrapping as above, for a helper taking profile guid, a list of entries
  // and a state int; all its writes commit as one unit.
  @Override
  public Object AuthFailureError(final String profileGuid, final List<AchievementEntry> entries,
      final int state, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      final ParseError this_ = ParseError.this;
      return NetworkError.JSONException.NetworkError(this_, profileGuid, entries, state, __cont);
    }, $completion);
  }

  // Wraps a third static helper of NetworkError.JSONException in one transaction. The list
  // parameter is named names but holds AchievementEntry objects, and it is passed on unchanged.
  @Override
  public Object JSONException(final String profileGuid, final List<AchievementEntry> names,
      final int state, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      final ParseError this_ = ParseError.this;
      return NetworkError.JSONException.AuthFailureError(this_, profileGuid, names, state, __cont);
    }, $completion);
  }

  // Increments unlock_retry_count for one profile guid, state and name. A null guid or name is
  // bound as NULL; since = NULL never matches, the update then changes no row and completes
  // without error. It returns Unit, not a row count.
  @Override
  public Object NetworkError(final String profileGuid, final String name, final int state,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; it must be paired with the release in
        // the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementUnlockRetry.acquire();
        int _argIndex = 1;
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        // Argument indices follow the placeholder order in the SQL: guid first, then state, then
        // name. Swapping the order would silently compare the wrong columns.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        // Binding happens before the transaction opens, because it only touches the acquired
        // statement; the transaction covers just the update itself.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release runs after endTransaction and even when the update throws, so later calls can
          // reuse the one compiled statement.
          __preparedStmtOfIncrementUnlockRetry.release(_stmt);
        }
      }
    }, $completion);
  }

  // Increments notify_retry_count for one profile guid, state and name. It has the same null
  // handling as the unlock counter: a null guid or name makes the update match nothing.
  @Override
  public Object JSONException(final String profileGuid, final String name, final int state,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementNotifyRetry.acquire();
        int _argIndex = 1;
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, but this method drops it;
          // callers cannot tell whether any row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementNotifyRetry.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the row for one profile guid and name, and resolves to the number of rows removed: 0
  // when nothing matches, and 0 as well when either argument is null.
  @Override
  public Object NoConnectionError(final String profileGuid, final String name,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (profileGuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileGuid);
        }
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        __db.beginTransaction();
        try {
          // The count is read before the commit. Returning it from inside try still runs the
          // finally block, so the transaction ends and the statement is released before the caller
          // sees the value.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports whether the table holds any row at all, across every profile. EXISTS can stop at the
  // first row it finds, so the cost does not grow with the table's size.
  @Override
  public Object AuthFailureError(Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM achievement_table)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed; a single read sees a consistent view without one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS yields exactly one row holding 1 or 0, so the else branch is only a fallback.
          // Here 1 maps to true and 0 to false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // RoomSQLiteQuery objects come from a shared pool; releasing in finally returns this one
          // even when reading the cursor throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one entry by profile guid and name, resolving to null when no row matches. LIMIT 1
  // stops SQLite after the first match.
  @Override
  public Object JSONException(final String profileGuid, final String name,
      Continuation<? super AchievementEntry> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1";
    // The 2 is the number of ? placeholders. acquire uses it to size the argument slots, so it
    // must change whenever the SQL gains or loses a placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AchievementEntry>() {
      @Override
      public AchievementEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so SELECT * maps correctly even if the
          // table's column order changes. A column missing from the table throws before any row is
          // read.
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final AchievementEntry _result;
          // moveToFirst is false on an empty result, which is the path that resolves to null.
          if(_cursor.moveToFirst()) {
            final String _tmpAuthFailureError;
            // Each nullable column is checked with isNull first, because getString and getLong
            // have no way to report SQL NULL. The Long timestamps rely on this to come back as
            // null instead of a number.
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            // achievement_type is read with getInt and no NULL check, then turned back into a
            // Request by the converter.
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            // stat_threshold_value is read as a primitive long, matching the primitive bindLong
            // used for position 13 on insert.
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            // state must convert to a non-null value. If the converter returns null for the stored
            // int, the read fails with IllegalStateException instead of building a partial entry.
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            // The constructor takes the sixteen values in the same order as the table's column
            // list; the insert's bind and every mapping in this class share that order.
            _result = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all entries for one profile, the newest remote_create_timestamp first. Under DESC,
  // rows whose timestamp is NULL sort last, because SQLite treats NULL as the smallest value. An
  // unknown profile resolves to an empty list, not null.
  @Override
  public Object NoConnectionError(final String profileGuid,
      Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY remote_create_timestamp DESC";
    // One placeholder, for the profile guid; a null guid is bound as NULL and so matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          // getCount only presizes the list; the loop below still adds exactly one entry per row.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, and an
          // empty cursor goes straight to the return.
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one profile's entries whose name is in the given list. The IN list is built at call
  // time because its length varies. A null list throws at names.size(), before any SQL runs.
  @Override
  public Object JSONException(final String profileGuid, final List<String> names,
      Continuation<? super List<AchievementEntry>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND name IN (");
    final int _inputSize = names.size();
    // Appends one ? per name, separated by commas. For three names the SQL ends in name IN
    // (?,?,?). An empty list leaves IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for the guid plus one per name. For three names _argCount is 1 + 3 = 4: the guid
    // goes at index 1 and the names at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    for (String _item : names) {
      // A null element is bound as NULL, and NULL equals nothing inside IN, so it adds no rows;
      // the other names still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one profile's entries in a given state, ordered by unlock_timestamp with no direction,
  // which SQLite treats as ascending. Entries whose unlock_timestamp is NULL therefore come before
  // all timestamped ones.
  @Override
  public Object JSONException(final String profileGuid, final int state,
      Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    // state is compared as the converter's int form, the same value the insert's bind wrote to
    // column 14.
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same filter as the state query above, but ordered by notification_timestamp ascending. The
  // oldest notification time comes first, and rows with a NULL notification_timestamp come before
  // all of them.
  @Override
  public Object NoConnectionError(final String profileGuid, final int state,
      Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY notification_timestamp ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the number of entries for one profile. It emits again whenever a write through this
  // database invalidates achievement_table, so collectors see the count follow inserts and
  // deletes.
  @Override
  public Flow<Integer> JSONException(final String profileGuid) {
    final String _sql = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ";
    // The statement is bound once here and reused on every rerun of the flow, so later emissions
    // always count the same profile guid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    // Room reruns the callable when a table in this array changes. A query that also read another
    // table would need that table listed here to refresh on its writes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row even when nothing matches, so an unknown profile
          // emits 0 from that row; the else branch is only a fallback.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow runs the same bound query again after every change, so the statement cannot be
      // released after each run as the one-shot reads do. It goes back to the pool only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits a live count of one profile's entries whose state is in the given list. For a
  // two-element list the SQL ends in state IN (?,?) and _argCount is 1 + 2 = 3. An empty list
  // matches nothing, so the flow emits 0.
  @Override
  public Flow<Integer> JSONException(final String profileGuid, final List<Integer> states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    // Each Integer is unboxed to int for bindLong, so a null element throws NullPointerException
    // while the query is being prepared, before the flow is returned.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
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

  // Streams one profile's entries whose state is in states, sorted by two keys. The first key
  // ranks states in unlocked as 0, in notified as 1 and in locked as 2. The second key sorts by a
  // timestamp chosen by state, descending. Every list argument adds its own placeholders, and
  // unlocked is used twice.
  @Override
  public Flow<List<AchievementEntry>> AuthFailureError(final String profileGuid,
      final List<Integer> states, final List<Integer> unlocked, final List<Integer> notified,
      final List<Integer> locked, final List<Integer> unlockedGraceOnly) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT * FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    final int _inputSize = states.size();
    // The states list alone decides which rows appear. The four lists below only shape the order,
    // so a state left out of states never shows up even if it is in unlocked.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ORDER BY");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    // This CASE has no DESC, so it sorts ascending. A state in none of unlocked, notified or
    // locked gets NULL, which SQLite places before rank 0. When a state is in several lists, the
    // first matching WHEN wins.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_1 = unlocked.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") THEN 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_2 = notified.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_3 = locked.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") THEN 2");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    // Within each rank, unlocked rows sort by unlock_timestamp and unlockedGraceOnly rows by
    // remote_create_timestamp, newest first. Other rows get NULL, which goes last under DESC.
    // Unlocked is checked first, so a state in both lists uses unlock_timestamp.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_4 = unlocked.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(") THEN unlock_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_5 = unlockedGraceOnly.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(") THEN remote_create_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END DESC");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // Sums every list's placeholders plus the guid. For example, states 3, unlocked 2, notified 1,
    // locked 1, unlocked again 2 and grace-only 1 give 1 + 3 + 2 + 1 + 1 + 2 + 1 = 11 slots.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3
        + _inputSize_4 + _inputSize_5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Each list's first index is recomputed from the sizes of the lists before it, so binding must
    // follow the order in which the placeholders were appended. With the sizes above, states take
    // 2 to 4, unlocked 5 and 6, notified 7, locked 8, unlocked again 9 and 10, and grace-only 11.
    _argIndex = 2 + _inputSize;
    for (int _item_1 : unlocked) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : notified) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : locked) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // the unlocked states appear a second time in the timestamp ordering
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : unlocked) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : unlockedGraceOnly) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex++;
    }
    // Like the other flows, this reruns the whole ordered query after any change to
    // achievement_table and emits a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          // The list order is the SQL's two-key order; nothing here re-sorts it.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item_6;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            // Each row becomes a new AchievementEntry, so every emission holds a new list of new
            // entries.
            _item_6 = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item_6);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement carries all of the bound list arguments, so it has to live as long as the
        // flow; it is released here rather than after each run.
        _statement.release();
      }
    });
  }

  // Streams one profile's entries in a given state, the earliest unlock_timestamp first and NULL
  // timestamps ahead of all others. It has the same filter and order as the suspending ParseError
  // method below, but re-emits after each change to achievement_table.
  @Override
  public Flow<List<AchievementEntry>> NetworkError(final String profileGuid,
      final int state) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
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

  // Reads one profile's entries in a given state once, ordered by unlock_timestamp ascending with
  // NULLs first. It releases its statement in finally, as the other one-shot reads do.
  @Override
  public Object ParseError(final String profileGuid, final int state,
      Continuation<? super List<AchievementEntry>> $completion) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profileGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileGuid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthFailureError = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfParseError = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNetworkError = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNoConnectionError = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfJSONException = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfValues = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfRequest$ResourceLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfServerError = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfValueOf = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfVolleyError = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfEventSender = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfSendPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTimeoutError = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfReinitForVppa = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpAuthFailureError;
            if (_cursor.isNull(_cursorIndexOfAuthFailureError)) {
              _tmpAuthFailureError = null;
            } else {
              _tmpAuthFailureError = _cursor.getString(_cursorIndexOfAuthFailureError);
            }
            final String _tmpParseError;
            if (_cursor.isNull(_cursorIndexOfParseError)) {
              _tmpParseError = null;
            } else {
              _tmpParseError = _cursor.getString(_cursorIndexOfParseError);
            }
            final String _tmpNetworkError;
            if (_cursor.isNull(_cursorIndexOfNetworkError)) {
              _tmpNetworkError = null;
            } else {
              _tmpNetworkError = _cursor.getString(_cursorIndexOfNetworkError);
            }
            final String _tmpNoConnectionError;
            if (_cursor.isNull(_cursorIndexOfNoConnectionError)) {
              _tmpNoConnectionError = null;
            } else {
              _tmpNoConnectionError = _cursor.getString(_cursorIndexOfNoConnectionError);
            }
            final String _tmpJSONException;
            if (_cursor.isNull(_cursorIndexOfJSONException)) {
              _tmpJSONException = null;
            } else {
              _tmpJSONException = _cursor.getString(_cursorIndexOfJSONException);
            }
            final String _tmpRequest;
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmpRequest = null;
            } else {
              _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
            }
            final String _tmpValues;
            if (_cursor.isNull(_cursorIndexOfValues)) {
              _tmpValues = null;
            } else {
              _tmpValues = _cursor.getString(_cursorIndexOfValues);
            }
            final Long _tmpRequest$ResourceLocationType;
            if (_cursor.isNull(_cursorIndexOfRequest$ResourceLocationType)) {
              _tmpRequest$ResourceLocationType = null;
            } else {
              _tmpRequest$ResourceLocationType = _cursor.getLong(_cursorIndexOfRequest$ResourceLocationType);
            }
            final Long _tmpServerError;
            if (_cursor.isNull(_cursorIndexOfServerError)) {
              _tmpServerError = null;
            } else {
              _tmpServerError = _cursor.getLong(_cursorIndexOfServerError);
            }
            final Long _tmpValueOf;
            if (_cursor.isNull(_cursorIndexOfValueOf)) {
              _tmpValueOf = null;
            } else {
              _tmpValueOf = _cursor.getLong(_cursorIndexOfValueOf);
            }
            final Request _tmpVolleyError;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVolleyError);
            _tmpVolleyError = __achievementStateConverter.NetworkError(_tmp);
            final String _tmpEventSender;
            if (_cursor.isNull(_cursorIndexOfEventSender)) {
              _tmpEventSender = null;
            } else {
              _tmpEventSender = _cursor.getString(_cursorIndexOfEventSender);
            }
            final long _tmpSend;
            _tmpSend = _cursor.getLong(_cursorIndexOfSend);
            final com.netflix.games.achievements.db.JSONException _tmpSendPriority;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSendPriority);
            final com.netflix.games.achievements.db.JSONException _tmp_1_1 = __achievementStateConverter.ParseError(_tmp_1);
            if (_tmp_1_1 == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpSendPriority = _tmp_1_1;
            }
            final int _tmpTimeoutError;
            _tmpTimeoutError = _cursor.getInt(_cursorIndexOfTimeoutError);
            final int _tmpReinitForVppa;
            _tmpReinitForVppa = _cursor.getInt(_cursorIndexOfReinitForVppa);
            _item = new AchievementEntry(_tmpAuthFailureError,_tmpParseError,_tmpNetworkError,_tmpNoConnectionError,_tmpJSONException,_tmpRequest,_tmpValues,_tmpRequest$ResourceLocationType,_tmpServerError,_tmpValueOf,_tmpVolleyError,_tmpEventSender,_tmpSend,_tmpSendPriority,_tmpTimeoutError,_tmpReinitForVppa);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists each distinct profile guid present in the table, in no set order. DISTINCT groups NULL
  // values together, so rows with a NULL profile_guid contribute at most one null element.
  @Override
  public Object JSONException(Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT profile_guid FROM achievement_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The result has one column, so it is read by index 0 rather than by name; a NULL guid
            // is kept as a null element instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns Collections.emptyList(), a shared immutable list; any attempt to add to it throws
  // UnsupportedOperationException.
  public static List<Class<?>> JSONException() {
    return Collections.emptyList();
  }
}
