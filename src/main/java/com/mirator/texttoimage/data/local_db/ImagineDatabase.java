/*
 * Abstract Room database whose single declared member supplies the PromptHistoryDao.
 */
package com.mirator.texttoimage.data.local_db;

import dao.PromptHistoryDao;

import androidx.room.RoomDatabase;

public abstract class ImagineDatabase extends RoomDatabase {
    public abstract PromptHistoryDao promptDao();
}
