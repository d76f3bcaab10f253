package com.renlalio.data.local_db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import kotlin.jvm.internal.h0_2

import dao.ImageDao

import entity.PromptHistoryEntity

/**
 * Any schema change to PromptHistoryEntity needs the version raised above 4 and a migration path.
 */
@TypeConverters(h0_2::class)
@Database(
    entities = [PromptHistoryEntity::class],
    version = 4
)
abstract class ImagineDatabase : RoomDatabase() {

    abstract fun imageDao(): ImageDao

}
