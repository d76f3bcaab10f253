package com.prinolix.avatar_me.database;

import android.content.Context;

import androidx.annotation.NonNull;

import dao.AvatarDao;
import dao.AvatarDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AvatarDatabase_Impl extends AvatarDatabase {
  /**
   * volatile so that a thread reading outside the lock in avatarDao() sees a fully constructed
   * instance.
   */
  public volatile AvatarDaoImpl avatarDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The schema version is 2. Raising it needs a migration and a new identity hash in both places
    // below.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the primary key, so a second row with the same uuid conflicts. queued_index and
        // first_queued_index are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `class_type` TEXT NOT NULL, `status` INTEGER NOT NULL, `zip_path` TEXT NOT NULL, `total_styles` INTEGER NOT NULL, `images_per_style` INTEGER NOT NULL, `queued_index` INTEGER, `first_queued_index` INTEGER, `createdOn` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // The deck tables link by avatar_uuid and id columns without FOREIGN KEY clauses, so
        // SQLite neither cascades deletes nor rejects orphan rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_deck` (`deck_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar_uuid` TEXT NOT NULL, `parent_directory` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_deck_folders` (`deck_folder_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar_deck_id` INTEGER NOT NULL, `folder_name` TEXT NOT NULL, `folder_path` TEXT NOT NULL, `avatar_uuid` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_deck_folder_images` (`deck_image_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar_deck_folder_id` INTEGER NOT NULL, `image_path` TEXT NOT NULL, `avatar_uuid` TEXT NOT NULL)");
        // Created alongside the entity tables; it holds one row with id 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed after the delegate below; change both
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5af4df4f847ad20d24b856ad098ccb6c')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; only the four entity tables are dropped.
        _db.execSQL("DROP TABLE IF EXISTS `avatar`");
        _db.execSQL("DROP TABLE IF EXISTS `avatar_deck`");
        _db.execSQL("DROP TABLE IF EXISTS `avatar_deck_folders`");
        _db.execSQL("DROP TABLE IF EXISTS `avatar_deck_folder_images`");
        // Callbacks are only touched through getClass(), so a null entry throws and no drop hook
        // runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Assign the database before change tracking and mCallbacks run, so they see the open
        // handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected columns mirror the CREATE statements above. The true/false flag matches NOT
        // NULL, so both must change together or validation fails.
        final HashMap<String, TableInfo.Column> _columnsAvatar = new HashMap<String, TableInfo.Column>(10);
        _columnsAvatar.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsAvatar.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAvatar.put("class_type", new TableInfo.Column("class_type", "TEXT", true, 0, null, 1));
        _columnsAvatar.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsAvatar.put("zip_path", new TableInfo.Column("zip_path", "TEXT", true, 0, null, 1));
        _columnsAvatar.put("total_styles", new TableInfo.Column("total_styles", "INTEGER", true, 0, null, 1));
        _columnsAvatar.put("images_per_style", new TableInfo.Column("images_per_style", "INTEGER", true, 0, null, 1));
        _columnsAvatar.put("queued_index", new TableInfo.Column("queued_index", "INTEGER", false, 0, null, 1));
        _columnsAvatar.put("first_queued_index", new TableInfo.Column("first_queued_index", "INTEGER", false, 0, null, 1));
        _columnsAvatar.put("createdOn", new TableInfo.Column("createdOn", "INTEGER", true, 0, null, 1));
        // These sets are empty because the schema declares no foreign keys or indices for this
        // table.
        final HashSet _foreignKeysAvatar = new HashSet(0);
        final HashSet _indicesAvatar = new HashSet(0);
        final TableInfo _infoAvatar = new TableInfo("avatar", _columnsAvatar, _foreignKeysAvatar, _indicesAvatar);
        final TableInfo _existingAvatar = TableInfo.read(_db, "avatar");
        // Tables are checked in order and the first mismatch returns at once, so later tables go
        // unchecked in that result.
        if (!_infoAvatar.equals(_existingAvatar)) {
          // The message names the entity class and lists the expected and found schema for
          // diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "avatar(com.prinolix.avatar_me.database.entity.AvatarEntity).\n"
                  + " Expected:\n" + _infoAvatar + "\n"
                  + " Found:\n" + _existingAvatar);
        }
        final HashMap<String, TableInfo.Column> _columnsAvatarDeck = new HashMap<String, TableInfo.Column>(3);
        _columnsAvatarDeck.put("deck_id", new TableInfo.Column("deck_id", "INTEGER", true, 1, null, 1));
        _columnsAvatarDeck.put("avatar_uuid", new TableInfo.Column("avatar_uuid", "TEXT", true, 0, null, 1));
        _columnsAvatarDeck.put("parent_directory", new TableInfo.Column("parent_directory", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAvatarDeck = new HashSet(0);
        final HashSet _indicesAvatarDeck = new HashSet(0);
        final TableInfo _infoAvatarDeck = new TableInfo("avatar_deck", _columnsAvatarDeck, _foreignKeysAvatarDeck, _indicesAvatarDeck);
        final TableInfo _existingAvatarDeck = TableInfo.read(_db, "avatar_deck");
        if (!_infoAvatarDeck.equals(_existingAvatarDeck)) {
          return new RoomOpenHelper.ValidationResult(false, "avatar_deck(com.prinolix.avatar_me.database.entity.AvatarDeckEntity).\n"
                  + " Expected:\n" + _infoAvatarDeck + "\n"
                  + " Found:\n" + _existingAvatarDeck);
        }
        final HashMap<String, TableInfo.Column> _columnsAvatarDeckFolders = new HashMap<String, TableInfo.Column>(5);
        _columnsAvatarDeckFolders.put("deck_folder_id", new TableInfo.Column("deck_folder_id", "INTEGER", true, 1, null, 1));
        _columnsAvatarDeckFolders.put("avatar_deck_id", new TableInfo.Column("avatar_deck_id", "INTEGER", true, 0, null, 1));
        _columnsAvatarDeckFolders.put("folder_name", new TableInfo.Column("folder_name", "TEXT", true, 0, null, 1));
        _columnsAvatarDeckFolders.put("folder_path", new TableInfo.Column("folder_path", "TEXT", true, 0, null, 1));
        _columnsAvatarDeckFolders.put("avatar_uuid", new TableInfo.Column("avatar_uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAvatarDeckFolders = new HashSet(0);
        final HashSet _indicesAvatarDeckFolders = new HashSet(0);
        final TableInfo _infoAvatarDeckFolders = new TableInfo("avatar_deck_folders", _columnsAvatarDeckFolders, _foreignKeysAvatarDeckFolders, _indicesAvatarDeckFolders);
        final TableInfo _existingAvatarDeckFolders = TableInfo.read(_db, "avatar_deck_folders");
        if (!_infoAvatarDeckFolders.equals(_existingAvatarDeckFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "avatar_deck_folders(com.prinolix.avatar_me.database.entity.AvatarDeckFolderEntity).\n"
                  + " Expected:\n" + _infoAvatarDeckFolders + "\n"
                  + " Found:\n" + _existingAvatarDeckFolders);
        }
        final HashMap<String, TableInfo.Column> _columnsAvatarDeckFolderImages = new HashMap<String, TableInfo.Column>(4);
        _columnsAvatarDeckFolderImages.put("deck_image_id", new TableInfo.Column("deck_image_id", "INTEGER", true, 1, null, 1));
        _columnsAvatarDeckFolderImages.put("avatar_deck_folder_id", new TableInfo.Column("avatar_deck_folder_id", "INTEGER", true, 0, null, 1));
        _columnsAvatarDeckFolderImages.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, 1));
        _columnsAvatarDeckFolderImages.put("avatar_uuid", new TableInfo.Column("avatar_uuid", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAvatarDeckFolderImages = new HashSet(0);
        final HashSet _indicesAvatarDeckFolderImages = new HashSet(0);
        final TableInfo _infoAvatarDeckFolderImages = new TableInfo("avatar_deck_folder_images", _columnsAvatarDeckFolderImages, _foreignKeysAvatarDeckFolderImages, _indicesAvatarDeckFolderImages);
        final TableInfo _existingAvatarDeckFolderImages = TableInfo.read(_db, "avatar_deck_folder_images");
        if (!_infoAvatarDeckFolderImages.equals(_existingAvatarDeckFolderImages)) {
          return new RoomOpenHelper.ValidationResult(false, "avatar_deck_folder_images(com.prinolix.avatar_me.database.entity.AvatarDeckFolderImagesEntity).\n"
                  + " Expected:\n" + _infoAvatarDeckFolderImages + "\n"
                  + " Found:\n" + _existingAvatarDeckFolderImages);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5af4df4f847ad20d24b856ad098ccb6c", "09e43fcbe7785c8c433a36e4086bbad4");
    final Context _context = config.context;
    final String _name = config.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables are passed to the tracker; a new table must be listed here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "avatar","avatar_deck","avatar_deck_folders","avatar_deck_folder_images");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AvatarDao needs no type converters.
    _typeConvertersMap.put(AvatarDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(
      @NonNull final Map autoMigrationSpecs) {
    // No automatic migrations are declared; an empty Migration array is returned.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final AvatarDao avatarDao() {
    // Fast path without locking once the DAO exists.
    if (avatarDao != null) {
      return avatarDao;
    } else {
      synchronized(this) {
        // Re-check under the lock so that two racing callers cannot each create a DAO.
        if(avatarDao == null) {
          avatarDao = new AvatarDaoImpl(this);
        }
        return avatarDao;
      }
    }
  }
}
