package com.fentetec.mobile.sdk.internal.database

import androidx.room.RoomDatabase
import fentetec.events.dao.CustomEventDaoImpl
import fentetec.events.dao.DeviceDaoImpl
import fentetec.events.dao.SessionEventDaoImpl

/**
 * Room database holding the device, session_events and custom_events tables.
 */
abstract class SdkDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDaoImpl

    abstract fun sessionEventDao(): SessionEventDaoImpl

    abstract fun customEventDao(): CustomEventDaoImpl
}
