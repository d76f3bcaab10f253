/*
 * Builds and checks the SQLite store behind ImagineDatabase and hands out its one DAO.
 * createOpenHelper gives a RoomOpenHelper a delegate at schema version 4. That delegate creates,
 * drops, opens and validates the single PromptHistoryEntity table, and passes each event on to any
 * registered callbacks. The configuration's factory then makes the real helper. The invalidation
 * tracker watches that same table. imageDao builds one DrataNiaDaoImpl lazily and shares it with
 * every caller, and clearAllTables empties the table off the main thread.
 */
package com.renlalio.data.local_db;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.DrataNiaDaoImpl;

import dao.ImageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation Room's compiler writes for ImagineDatabase (version 4): one table,
 * PromptHistoryEntity, keyed by prompt.
 */
public final class ImagineDatabase_Impl extends ImagineDatabase {
    /**
     * Volatile, so that the unlocked first read in imageDao sees a DAO that another thread has
     * fully set.
     */
    private volatile ImageDao imageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the one createAllTables stores in room_master_table. On open, Room
        // compares the stored hash with the expected one (the second is its legacy form) to catch
        // a schema that changed without a migration.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // prompt is the primary key, so each prompt text is stored once. ImageDao.insert
                // uses REPLACE, so saving a repeated prompt overwrites the older row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PromptHistoryEntity` (`prompt` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `localDateTime` TEXT, `localTime` TEXT, PRIMARY KEY(`prompt`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3be6d03ece463a083fc73757cd69d771')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room falls back to a destructive migration. The whole prompt history
                // is lost, and then the callbacks are told.
                db.execSQL("DROP TABLE IF EXISTS `PromptHistoryEntity`");
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is set up and before the
                // callbacks run, so work they start reaches this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are dropped before any migration; the validated schema
                // has no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                // The boolean mirrors NOT NULL in the CREATE statement. The number is the column's
                // place in the primary key: 1 for prompt, and 0 for the three columns outside it.
                columns.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("negativePrompt", new TableInfo.Column("negativePrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("localDateTime", new TableInfo.Column("localDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("localTime", new TableInfo.Column("localTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected schema has no foreign keys or indices, so any index found on disk
                // makes the comparison fail.
                TableInfo expected = new TableInfo("PromptHistoryEntity", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo found = TableInfo.read(db, "PromptHistoryEntity");
                if (!expected.equals(found)) {
                    // The message carries both the expected and the found schema; Room refuses to
                    // open the database when validation fails.
                    return new RoomOpenHelper.ValidationResult(false, "PromptHistoryEntity(entity.PromptHistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3be6d03ece463a083fc73757cd69d771", "d1e6b730ce67902dc6d68f5405dff690");
        Context context = config.context;
        // The helper opens the file named config.name; Room treats a null name as an in-memory
        // database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only PromptHistoryEntity is observed; no shadow or view tables map onto it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "PromptHistoryEntity");
    }

    @Override
    public void clearAllTables() {
        // The delete, checkpoint and VACUUM block, so this throws on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `PromptHistoryEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the FULL checkpoint moves the WAL pages into the main
            // file so that VACUUM can shrink it. VACUUM is skipped while an outer transaction is
            // still open, since SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // ImageDao needs no type converters, hence the empty list.
        result.put(ImageDao.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs or auto-migrations, so moving from an older schema
        // version depends on whatever the database configuration supplies.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public ImageDao imageDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock keeps two racing threads from each building one.
        if (imageDao != null) {
            return imageDao;
        }
        synchronized (this) {
            if (imageDao == null) {
                imageDao = new DrataNiaDaoImpl(this);
            }
            return imageDao;
        }
    }
}
