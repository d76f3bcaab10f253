package com.prinolix.avatar_me.database;

import dao.AvatarDao;

import androidx.room.RoomDatabase;

/**
 * Exposes the single DAO; the concrete subclass builds it once and caches it.
 */
public abstract class AvatarDatabase extends RoomDatabase {
    public abstract AvatarDao avatarDao();
}
