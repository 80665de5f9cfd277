/*
 * Stores cloud save slots in one SQLite table keyed by profile GUID and slot id, with each slot's
 * content, an integer state and sync fields. The open helper creates the table at schema version 3
 * and attaches Room's invalidation tracker on each open. The single Dao returned by ParseError()
 * runs its queries through the private helpers slots, strings and exec. Each Dao method finishes
 * on the calling thread and returns its value instead of suspending.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** What Room generates for CloudSaveDatabase and its dao (not in the tree), written by hand. */
public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    private static final String TABLE = "profileGuid_slotId_slot";
    private final Dao dao = new Dao();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The helper compares version 3 with the file's stored version to choose between onCreate,
        // onUpgrade and onOpen.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(3) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {
                        // The composite primary key allows one row per profile and slot, and
                        // INSERT OR REPLACE keys on it; among the data columns only state is NOT
                        // NULL.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`profileGuid` TEXT NOT NULL, `slotId` TEXT NOT NULL,"
                                + " `content` TEXT, `state` INTEGER NOT NULL, `lastSnapshotId` TEXT, `requestUuid` TEXT,"
                                + " `remoteTimestamp` TEXT, PRIMARY KEY(`profileGuid`, `slotId`))");
                    }
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                        // No migrations exist, so a file at a lower version fails to open here.
                        throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
                    }
                    @Override public void onOpen(SupportSQLiteDatabase db) { internalInitInvalidationTracker(db); }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so only the slot table is tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() { getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`"); }

    @Override
    public ParseError ParseError() { return dao; }

    /**
     * Columns are looked up by name, so the column order of select * does not matter, and a
     * missing column throws IllegalArgumentException. No match gives an empty list, and the cursor
     * is closed even if mapping throws.
     */
    private List<Slot> slots(String sql, Object... args) {
        List<Slot> list = new ArrayList<>();
        try (Cursor c = query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                list.add(new Slot(text(c, "profileGuid"), text(c, "slotId"), text(c, "content"), c.getInt(c.getColumnIndexOrThrow("state")),
                        text(c, "lastSnapshotId"), text(c, "requestUuid"), text(c, "remoteTimestamp")));
            }
        }
        return list;
    }

    /**
     * NULL columns come back as null, which is how the optional Slot fields stay empty.
     */
    private static String text(Cursor c, String column) { return c.getString(c.getColumnIndexOrThrow(column)); }

    private List<String> strings(String sql, Object... args) {
        List<String> list = new ArrayList<>();
        try (Cursor c = query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    /**
     * Returning Unit lets each write be handed back as the result of a Unit-typed suspend call.
     */
    private Unit exec(String sql, Object... args) {
        getOpenHelper().getWritableDatabase().execSQL(sql, args);
        return Unit.INSTANCE;
    }

    private static final String ALL = "select * from " + TABLE;

    /** The dao's queries as declared, run when called (a row not found gives null). */
    private final class Dao implements ParseError {
        public Object ParseError(String profileGuid, Continuation<? super List<Slot>> c) {
            return slots(ALL + " where profileGuid =?", profileGuid);
        }
        public Object NoConnectionError(String profileGuid, Continuation<? super List<String>> c) {
            return strings("select slotId from " + TABLE + " where profileGuid =?", profileGuid);
        }
        public Object AuthFailureError(String profileGuid, int state, Continuation<? super List<String>> c) {
            return strings("select slotId from " + TABLE + " where profileGuid =? and state = ?", profileGuid, state);
        }
        public Object ParseError(Continuation<? super List<Slot>> c) { return slots(ALL); }
        /**
         * Only changes an existing row; with no match nothing is written or added.
         */
        public Object AuthFailureError(String profileGuid, String slotId, String content, Continuation<? super Unit> c) {
            return exec("update " + TABLE + " set content = ? where profileGuid = ? and slotId = ?", content, profileGuid, slotId);
        }
        /**
         * A row with the same profileGuid and slotId is replaced whole, state and requestUuid
         * included.
         */
        public Object NoConnectionError(Slot s, Continuation<? super Unit> c) {
            return exec("INSERT OR REPLACE INTO `" + TABLE + "` (`profileGuid`,`slotId`,`content`,`state`,`lastSnapshotId`,`requestUuid`,"
                    + "`remoteTimestamp`) VALUES (?,?,?,?,?,?,?)", s.getProfileGuid(), s.getSlotId(), s.getContent(), s.getState(),
                    s.getLastSnapshotId(), s.getRequestUuid(), s.getRemoteTimestamp());
        }
        /**
         * The primary key allows at most one match, so the first element is the only one; null
         * when the row is missing or its state differs.
         */
        public Object AuthFailureError(String profileGuid, String slotId, int state, Continuation<? super Slot> c) {
            List<Slot> list = slots(ALL + " where profileGuid =? and slotId =? and state = ?", profileGuid, slotId, state);
            return list.isEmpty() ? null : list.get(0);
        }
        /**
         * A null requestUuid binds as NULL, and = against NULL is never true, so it finds no row.
         */
        public Object NetworkError(String profileGuid, String slotId, String requestUuid, Continuation<? super Slot> c) {
            List<Slot> list = slots(ALL + " where profileGuid =? and slotId =? and requestUuid =?", profileGuid, slotId, requestUuid);
            return list.isEmpty() ? null : list.get(0);
        }
        public Object JSONException(String profileGuid, String slotId, int state, Continuation<? super Unit> c) {
            return exec("update " + TABLE + " set state = ? where profileGuid = ? and slotId = ?", state, profileGuid, slotId);
        }
        /**
         * Gives null both when no row matches and when the matching row has a NULL requestUuid.
         */
        public Object NetworkError(String profileGuid, String slotId, int state, Continuation<? super String> c) {
            List<String> list = strings("select requestUuid from " + TABLE + " where profileGuid =? and slotId =? and state = ?",
                    profileGuid, slotId, state);
            return list.isEmpty() ? null : list.get(0);
        }
        /**
         * Sets the state and drops the content in one statement, keeping the other columns.
         */
        public Object NoConnectionError(String profileGuid, String slotId, int state, Continuation<? super Unit> c) {
            return exec("update " + TABLE + " set state = ?, content = null where profileGuid = ? and slotId = ?", state, profileGuid, slotId);
        }
    }
}
