/*
 * Implements ImagineDatabase for Room. promptDao lazily builds one PromptHistoryDao_Impl bound to
 * this database, and createInvalidationTracker watches the DrataNiaEntity table. createOpenHelper
 * supplies a delegate that creates, drops and validates that table at schema version 3. When the
 * file is opened, onOpen stores the handle and starts the tracker before the registered callbacks
 * get their onOpen. No auto migrations or type converters are declared.
 */
package com.mirator.texttoimage.data.local_db;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.PromptHistoryDao;
import dao.PromptHistoryDao_Impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class ImagineDatabase_Impl extends ImagineDatabase {
    /**
     * Volatile so that the unlocked first check in promptDao sees a fully built DAO once another
     * thread has stored it.
     */
    public volatile PromptHistoryDao_Impl promptDao;

    @Override // RoomDatabase
    public final List getAutoMigrations(@NonNull Map autoMigrationSpecs) {
        // Returns an empty list, so no automatic migrations are registered, whatever specs are
        // passed in.
        return Arrays.asList(new Migration[0]);
    }

    @Override // RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is listed with an empty list, which means it needs no type converters.
        hashMap.put(PromptHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Uses double-checked locking. The fast path returns the cached DAO without a lock; otherwise
     * it locks on this database and checks again. Two threads racing on the first call therefore
     * still share one instance, and every later call returns that same object.
     */
    @Override // com.mirator.texttoimage.data.local_db.ImagineDatabase
    public final PromptHistoryDao promptDao() {
        PromptHistoryDao_Impl dao;
        if (this.promptDao != null) {
            return this.promptDao;
        }
        synchronized (this) {
            if (this.promptDao == null) {
                this.promptDao = new PromptHistoryDao_Impl(this);
            }
            dao = this.promptDao;
        }
        return dao;
    }

    /**
     * Room keeps this tracker; onOpen below calls internalInitInvalidationTracker so the tracker
     * can start watching the opened database.
     */
    @Override // RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // DrataNiaEntity is the only table tracked, with no shadow tables or views.
        return new InvalidationTracker(this, shadowTables, viewTables, "DrataNiaEntity");
    }

    /**
     * The delegate and the two hash strings go into a RoomOpenHelper, which compares the hash with
     * the one stored in room_master_table on open. The helper itself is built by the factory from
     * the configuration, and the delegate's methods run when that helper opens the file.
     */
    @Override // RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 3 is the schema version. A file at an older version goes through onPreMigrate, the
        // configured migrations, onValidateSchema and onPostMigrate instead of createAllTables.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override // RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // prompt is the primary key, so no two rows can share the same prompt text.
                // localDateTime and localTime may be NULL, while the two prompt columns may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DrataNiaEntity` (`prompt` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `localDateTime` TEXT, `localTime` TEXT, PRIMARY KEY(`prompt`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes OR REPLACE overwrite the one master row, so running creation
                // again never leaves two identity hashes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3be6d03ece463a083fc73757cd69d771')");
            }

            @Override // RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // DrataNiaEntity is the only app table, so dropping it clears every stored row.
                db.execSQL("DROP TABLE IF EXISTS `DrataNiaEntity`");
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                List list = imagineDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                List list = imagineDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                // The handle is stored and the tracker started before the callbacks run, so each
                // callback's onOpen already finds the database set on this instance.
                imagineDatabase_Impl.mDatabase = db;
                imagineDatabase_Impl.internalInitInvalidationTracker(db);
                List list = imagineDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step, so FTS sync triggers are removed before
                // migrations alter tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Builds the expected layout of DrataNiaEntity and compares it with what
            // TableInfo.read reports from the file. Any difference gives an invalid result whose
            // message prints both layouts: a column's type, nullability or primary-key position,
            // or the foreign keys or indices.
            @Override // RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // The arguments are name, type, not-null, primary-key position and default. prompt
                // alone has position 1, matching PRIMARY KEY(prompt), and every other column has
                // 0.
                hashMap.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 1, null, 1));
                hashMap.put("negativePrompt", new TableInfo.Column("negativePrompt", "TEXT", true, 0, null, 1));
                hashMap.put("localDateTime", new TableInfo.Column("localDateTime", "TEXT", false, 0, null, 1));
                hashMap.put("localTime", new TableInfo.Column("localTime", "TEXT", false, 0, null, 1));
                // No foreign keys and no indices are expected, so a file carrying an extra index
                // on this table fails validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("DrataNiaEntity", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "DrataNiaEntity");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "DrataNiaEntity(com.mirator.texttoimage.data.local_db.entity.DrataNiaEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "3be6d03ece463a083fc73757cd69d771", "d1e6b730ce67902dc6d68f5405dff690");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = config.name;
        // The RoomOpenHelper is passed as the SQLite open callback, which is how the delegate
        // above gets reached.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }
}
