/*
 * Declares the Room database that exposes one data access object each for device, session event
 * and custom event storage.
 */
package com.fentetec.mobile.sdk.internal.database

import androidx.room.RoomDatabase
import fentetec.events.dao.CustomEventDao
import fentetec.events.dao.DeviceDao
import fentetec.events.dao.SessionEventDao

abstract class SdkDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao

    abstract fun sessionEventDao(): SessionEventDao

    abstract fun customEventDao(): CustomEventDao
}
