package com.mirator.texttoimage.data.local_db;

import android.content.Context;

import androidx.annotation.NonNull;

import b3.y0_2;

import dao.PromptHistoryDao;
import dao.PromptHistoryDao_Impl;

import do_.k_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u5.f_2;
import u5.l_2;
import u5.t_2;

public final class ImagineDatabase_Impl extends ImagineDatabase {
    public volatile PromptHistoryDao_Impl promptDao;

    @Override // u5.s_2
    public final List f(@NonNull LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new v5.a_2[0]);
    }

    @Override // u5.s_2
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override // u5.s_2
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(PromptHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.mirator.texttoimage.data.local_db.ImagineDatabase
    public final PromptHistoryDao promptDao() {
        PromptHistoryDao_Impl dao;
        // Fast path without locking; promptDao is volatile, so a published instance is seen fully
        // built.
        if (this.promptDao != null) {
            return this.promptDao;
        }
        synchronized (this) {
            // Checked again under the lock so threads racing past the first check still create
            // only one DAO.
            if (this.promptDao == null) {
                this.promptDao = new PromptHistoryDao_Impl(this);
            }
            dao = this.promptDao;
        }
        return dao;
    }

    @Override // u5.s_2
    public final l_2 d() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // DrataNiaEntity is the only table tracked, with no shadow tables or views.
        return new l_2(this, shadowTables, viewTables, "DrataNiaEntity");
    }

    @Override // u5.s_2
    public final y5.b_2 e(f_2 config) {
        t_2 callback = new t_2(config, new t_2.a_2(3) {
            @Override // u5.t_2.a_2
            public final void a(z5.c_2 db) {
                // prompt is the primary key, so each prompt text exists at most once in the table.
                db.t("CREATE TABLE IF NOT EXISTS `DrataNiaEntity` (`prompt` TEXT NOT NULL, `negativePrompt` TEXT NOT NULL, `localDateTime` TEXT, `localTime` TEXT, PRIMARY KEY(`prompt`))");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must stay equal to the first hash passed to the callback
                // below, or opening treats the schema as changed.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3be6d03ece463a083fc73757cd69d771')");
            }

            @Override // u5.t_2.a_2
            public final void b(z5.c_2 db) {
                db.t("DROP TABLE IF EXISTS `DrataNiaEntity`");
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                List list = imagineDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override // u5.t_2.a_2
            public final void c(z5.c_2 db) {
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                List list = imagineDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override // u5.t_2.a_2
            public final void d(z5.c_2 db) {
                ImagineDatabase_Impl imagineDatabase_Impl = ImagineDatabase_Impl.this;
                // The connection is stored before l(db) and the callbacks run, so anything they
                // trigger already sees it.
                imagineDatabase_Impl.a = db;
                imagineDatabase_Impl.l(db);
                List list = imagineDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        imagineDatabase_Impl.g.get(i).a(db);
                    }
                }
            }

            @Override // u5.t_2.a_2
            public final void e() {
            }

            @Override // u5.t_2.a_2
            public final void f(z5.c_2 db) {
                y0_2.s(db);
            }

            @Override // u5.t_2.a_2
            public final t_2.b_2 g(z5.c_2 db) {
                HashMap hashMap = new HashMap(4);
                // These entries must mirror the CREATE statement: prompt has primary-key position
                // 1 and the others 0, and the not-null flags match the NOT NULL columns.
                hashMap.put("prompt", new w5.a_2.a_3(1, "prompt", "TEXT", null, true, 1));
                hashMap.put("negativePrompt", new w5.a_2.a_3(0, "negativePrompt", "TEXT", null, true, 1));
                hashMap.put("localDateTime", new w5.a_2.a_3(0, "localDateTime", "TEXT", null, false, 1));
                hashMap.put("localTime", new w5.a_2.a_3(0, "localTime", "TEXT", null, false, 1));
                // The two empty sets mean the expected table has no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                w5.a_2 expected = new w5.a_2("DrataNiaEntity", hashMap, hashSet, hashSet2);
                w5.a_2 found = w5.a_2.a(db, "DrataNiaEntity");
                // Any difference from the live table, such as a missing column or changed
                // nullability, fails validation and reports both descriptions.
                if (expected.equals(found)) {
                    return new t_2.b_2(true, null);
                }
                return new t_2.b_2(false, "DrataNiaEntity(com.mirator.texttoimage.data.local_db.entity.DrataNiaEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "3be6d03ece463a083fc73757cd69d771", "d1e6b730ce67902dc6d68f5405dff690");
        Context context = config.a;
        k_2.f(context, "context");
        String name = config.b;
        y5.b_2.b_3 configuration = new y5.b_2.b_3(context, name, callback, false);
        return config.c.a(configuration);
    }
}
