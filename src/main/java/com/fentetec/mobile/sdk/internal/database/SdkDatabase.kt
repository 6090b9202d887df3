package com.fentetec.mobile.sdk.internal.database

import androidx.room.RoomDatabase
import fentetec.events.dao.DataSource
import fentetec.events.dao.EventRepository
import fentetec.events.dao.AttributeSource

/**
 * Room database holding the device, session_events and custom_events tables.
 */
abstract class SdkDatabase : RoomDatabase() {
    abstract fun deviceDao(): EventRepository

    abstract fun sessionEventDao(): AttributeSource

    abstract fun customEventDao(): DataSource
}
