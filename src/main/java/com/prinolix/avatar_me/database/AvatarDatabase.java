package com.prinolix.avatar_me.database;

import dao.AvatarDao;

import persistence.BaseDatabase;

/**
 * Exposes the single DAO; the concrete subclass builds it once and caches it.
 */
public abstract class AvatarDatabase extends BaseDatabase {
    public abstract AvatarDao avatarDao();
}
