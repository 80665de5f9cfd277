/*
 * Implements the stats Room database over one Stat table at schema version 1, together with its
 * dao in raw SQL. Rows are keyed by uniqueKey and profileGuid together. Reads build a
 * SimpleSQLiteQuery, run it through the database's query and map each cursor row to a Stat; writes
 * go to the writable database of the open helper that createOpenHelper builds with the table
 * schema.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** What Room generates for StatsDatabase and its dao (not in the tree), written by hand. */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * One dao lives as long as the database; as an inner class it reads and writes through this
     * database's query and open helper.
     */
    private final StatsDao dao = new Dao();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase db) {
                        // The key spans both columns, so the same uniqueKey can be stored once per
                        // profile.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`uniqueKey` TEXT NOT NULL, `profileGuid` TEXT NOT NULL, `name` TEXT NOT NULL,"
                                + " `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL,"
                                + " `firstSyncTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueKey`, `profileGuid`))");
                    }
                    @Override public void onUpgrade(SupportSQLiteDatabase db, int from, int to) {
                        // Opening a file at any other version throws, since no migration is
                        // provided.
                        throw new IllegalStateException("A migration from " + from + " to " + to + " was required but not found.");
                    }
                    // Sets up Room's change tracking on the opened database.
                    @Override public void onOpen(SupportSQLiteDatabase db) { internalInitInvalidationTracker(db); }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Stat table is tracked; the empty maps mean no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Stat");
    }

    @Override
    public void clearAllTables() { getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Stat`"); }

    @Override
    public StatsDao statsDao() { return dao; }

    private List<Stat> stats(String sql, Object... args) {
        List<Stat> list = new ArrayList<>();
        try (Cursor c = query(new SimpleSQLiteQuery(sql, args))) {
            while (c.moveToNext()) {
                // Columns are found by name, so the SELECT * column order does not matter; a
                // missing column throws.
                list.add(new Stat(c.getString(c.getColumnIndexOrThrow("uniqueKey")), c.getString(c.getColumnIndexOrThrow("profileGuid")),
                        c.getString(c.getColumnIndexOrThrow("name")), c.getLong(c.getColumnIndexOrThrow("value")),
                        c.getLong(c.getColumnIndexOrThrow("timestamp")), c.getInt(c.getColumnIndexOrThrow("retries")),
                        c.getLong(c.getColumnIndexOrThrow("firstSyncTimestamp"))));
            }
        }
        return list;
    }

    /** The dao's queries as declared. */
    private final class Dao implements StatsDao {
        public List<String> profileGuids() {
            List<String> list = new ArrayList<>();
            // One entry per profile: rows for profiles A, A and B give A and B.
            try (Cursor c = query(new SimpleSQLiteQuery("SELECT DISTINCT profileGuid from Stat"))) {
                while (c.moveToNext()) list.add(c.getString(0));
            }
            return list;
        }
        public List<Stat> all() { return stats("SELECT * from Stat"); }
        public List<Stat> statsForProfile(String profileGuid, int count) {
            // Newest first, capped at count: with timestamps 10, 30 and 20 and count 2, the rows
            // stamped 30 and 20 come back.
            return stats("SELECT * from Stat WHERE profileGuid =? ORDER BY timestamp DESC LIMIT ?", profileGuid, count);
        }
        public List<Stat> allStatsForProfile(String profileGuid) { return stats("SELECT * from Stat WHERE profileGuid =?", profileGuid); }
        public int delete(Stat stat) {
            return getOpenHelper().getWritableDatabase().delete("Stat", "uniqueKey = ? AND profileGuid = ?",
                    new Object[] {stat.getUniqueKey(), stat.getProfileGuid()});
        }
        public void updateRetries(String uniqueKey, int retries, long firstSyncTimestamp) {
            // Matches on uniqueKey alone, so the row under every profile that shares the key is
            // updated.
            getOpenHelper().getWritableDatabase().execSQL("UPDATE Stat SET retries=?, firstSyncTimestamp=? WHERE uniqueKey=?",
                    new Object[] {retries, firstSyncTimestamp, uniqueKey});
        }
        public void insert(Stat stat) {
            ContentValues v = new ContentValues();
            v.put("uniqueKey", stat.getUniqueKey());
            v.put("profileGuid", stat.getProfileGuid());
            v.put("name", stat.getName());
            v.put("value", stat.getValue());
            v.put("timestamp", stat.getTimestamp());
            v.put("retries", stat.getRetries());
            v.put("firstSyncTimestamp", stat.getFirstSyncTimestamp());
            // A stat whose key pair already exists replaces the stored row, retries and
            // firstSyncTimestamp included.
            getOpenHelper().getWritableDatabase().insert("Stat", SQLiteDatabase.CONFLICT_REPLACE, v);
        }
        /**
         * Each insert runs on its own, not in one transaction, so a failure midway keeps the rows
         * inserted before it.
         */
        public void insertAll(List<Stat> stats) { for (Stat stat : stats) insert(stat); }
    }
}
