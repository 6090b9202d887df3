/*
 * Room's concrete database over the tables device, session_events and custom_events. It creates
 * the tables in a new file, checks an existing file's schema against the expected columns, and
 * hands out one lazily built DAO of each kind. Opening goes through createOpenHelper, whose
 * RoomOpenHelper delegate creates the tables, stamps the identity hash, validates the schema, and
 * on open stores the database and starts invalidation tracking before notifying callbacks. The
 * three DAO getters share a double-checked lock on this instance. clearAllTables deletes all rows
 * inside a single transaction.
 */
package com.fentetec.mobile.sdk.internal.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import fentetec.events.dao.SessionEventDao
import fentetec.events.dao.CustomEventDaoImpl
import fentetec.events.dao.CustomEventDao
import fentetec.events.dao.DeviceDaoImpl
import fentetec.events.dao.DeviceDao
import fentetec.events.dao.SessionEventDaoImpl

class SdkDatabase_Impl : SdkDatabase() {
    @Volatile
    var deviceDaoInstance: DeviceDaoImpl? = null

    @Volatile
    var customEventDaoInstance: CustomEventDaoImpl? = null

    @Volatile
    var sessionEventDaoInstance: SessionEventDaoImpl? = null

    /**
     * Double-checked lazy init: the first read skips the lock once the DAO exists; otherwise the
     * check is repeated inside synchronized(this), so two threads racing here still end up sharing
     * one SessionEventDaoImpl.
     */
    override fun sessionEventDao(): SessionEventDaoImpl {
        return if (sessionEventDaoInstance != null) {
            sessionEventDaoInstance!!
        } else {
            synchronized(this) {
                if (sessionEventDaoInstance == null) {
                    sessionEventDaoInstance = SessionEventDaoImpl(this)
                }
                sessionEventDaoInstance!!
            }
        }
    }

    /**
     * Same locking as sessionEventDao; all three getters lock on the database itself, so building
     * one DAO briefly blocks the first call of the others.
     */
    override fun deviceDao(): DeviceDaoImpl {
        return if (deviceDaoInstance != null) {
            deviceDaoInstance!!
        } else {
            synchronized(this) {
                if (deviceDaoInstance == null) {
                    deviceDaoInstance = DeviceDaoImpl(this)
                }
                deviceDaoInstance!!
            }
        }
    }

    /**
     * Builds CustomEventDaoImpl at most once per database instance and hands it this database.
     */
    override fun customEventDao(): CustomEventDaoImpl {
        return if (customEventDaoInstance != null) {
            customEventDaoInstance!!
        } else {
            synchronized(this) {
                if (customEventDaoInstance == null) {
                    customEventDaoInstance = CustomEventDaoImpl(this)
                }
                customEventDaoInstance!!
            }
        }
    }

    /**
     * Only the three listed table names are observed for invalidation; the empty shadow-table and
     * view maps mean no name is redirected to another table.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "device",
            "session_events",
            "custom_events"
        )
    }

    /**
     * Room compares the delegate's version 1 and the two hash literals against the file on open;
     * the first hash must equal the one that createAllTables writes.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                // Column types and NOT NULL flags here must agree with the TableInfo expectations
                // in onValidateSchema, since validation compares the live tables against them.
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `device` (`device_id` TEXT NOT NULL, `token` TEXT, `notifications_enabled` INTEGER NOT NULL, PRIMARY KEY(`device_id`))"
                    )
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `session_events` (`id` BLOB NOT NULL, `date` INTEGER NOT NULL, `code` TEXT NOT NULL, `session_hash` TEXT, `notification_id` TEXT, `notification_action` TEXT, `message_id` TEXT, `value` INTEGER, PRIMARY KEY(`id`))"
                    )
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `custom_events` (`id` BLOB NOT NULL, `date` INTEGER NOT NULL, `name` TEXT NOT NULL, `source` TEXT, `vars` TEXT, PRIMARY KEY(`id`))"
                    )
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                    )
                    // INSERT OR REPLACE on a fixed id keeps room_master_table to a single row
                    // holding the identity hash that Room checks on later opens.
                    db.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd10f0995a547248b84516ff1da45a73d')",
                    )
                }

                // Drops only the three entity tables, then tells each registered callback about
                // the destructive migration; room_master_table is left in place.
                public override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `device`")
                    db.execSQL("DROP TABLE IF EXISTS `session_events`")
                    db.execSQL("DROP TABLE IF EXISTS `custom_events`")
                    // Reads the callback list once into a local, so the null check and the loop
                    // see the same list.
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks.get(_i).onDestructiveMigration(db)
                        }
                    }
                }

                public override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks.get(_i).onCreate(db)
                        }
                    }
                }

                // mDatabase is set first so that the invalidation tracker and the user onOpen
                // callbacks, which run afterwards, can use this database.
                public override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_i in _callbacks.indices) {
                            _callbacks.get(_i).onOpen(db)
                        }
                    }
                }

                public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                }

                // After migrations, Room's helper removes FTS sync triggers; all three tables here
                // are created as ordinary tables, not FTS ones.
                public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    androidx.room.util.dropFtsSyncTriggers(db)
                }

                // Checks the tables in the order device, session_events, custom_events and returns
                // at the first mismatch, so a later table is not reported when an earlier one
                // already differs; the message carries both the expected and the found TableInfo.
                public override fun onValidateSchema(
                    db: SupportSQLiteDatabase,
                ): RoomOpenHelper.ValidationResult {
                    // Column arguments are name, SQL type, not-null flag, primary key position,
                    // default value and origin; for example, device_id is TEXT, not null and
                    // position 1 of the key, while token has false and 0 because its column allows
                    // null and is not in the key.
                    val _columnsDevice = HashMap<String, TableInfo.Column>(3)
                    _columnsDevice.put(
                        "device_id",
                        TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDevice.put(
                        "token",
                        TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDevice.put(
                        "notifications_enabled",
                        TableInfo.Column(
                            "notifications_enabled",
                            "INTEGER",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // The empty sets state that the expected table has no foreign keys and no
                    // indices.
                    val _foreignKeysDevice = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDevice = HashSet<TableInfo.Index>(0)
                    val _infoDevice = TableInfo(
                        "device",
                        _columnsDevice,
                        _foreignKeysDevice,
                        _indicesDevice
                    )
                    // TableInfo.read builds the same structure from the live table, so the two can
                    // be compared with equals.
                    val _existingDevice = TableInfo.read(db, "device")
                    if (!_infoDevice.equals(_existingDevice)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "device(com.fentetec.mobile.sdk.internal.database.data.DeviceData).\n Expected:\n" +
                                _infoDevice + "\n Found:\n" + _existingDevice
                        )
                    }
                    // Capacity 8 matches the eight session_events columns; only id, date and code
                    // are required, and id alone forms the primary key.
                    val _columnsSessionEvents = HashMap<String, TableInfo.Column>(8)
                    _columnsSessionEvents.put(
                        "id",
                        TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsSessionEvents.put(
                        "date",
                        TableInfo.Column(
                            "date",
                            "INTEGER",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsSessionEvents.put(
                        "code",
                        TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsSessionEvents.put(
                        "session_hash",
                        TableInfo.Column(
                            "session_hash",
                            "TEXT",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsSessionEvents.put(
                        "notification_id",
                        TableInfo.Column(
                            "notification_id",
                            "TEXT",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsSessionEvents.put(
                        "notification_action",
                        TableInfo.Column(
                            "notification_action",
                            "TEXT",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsSessionEvents.put(
                        "message_id",
                        TableInfo.Column(
                            "message_id",
                            "TEXT",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    // value is INTEGER but nullable, unlike date, matching the CREATE TABLE
                    // statement, where only date carries NOT NULL.
                    _columnsSessionEvents.put(
                        "value",
                        TableInfo.Column(
                            "value",
                            "INTEGER",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    val _foreignKeysSessionEvents = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesSessionEvents = HashSet<TableInfo.Index>(0)
                    val _infoSessionEvents = TableInfo(
                        "session_events",
                        _columnsSessionEvents,
                        _foreignKeysSessionEvents,
                        _indicesSessionEvents,
                    )
                    val _existingSessionEvents = TableInfo.read(db, "session_events")
                    if (!_infoSessionEvents.equals(_existingSessionEvents)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "session_events(com.fentetec.mobile.sdk.internal.database.data.SessionEvent).\n Expected:\n" +
                                _infoSessionEvents + "\n Found:\n" + _existingSessionEvents
                        )
                    }
                    // custom_events mirrors session_events for id and date; name is required,
                    // while source and vars may be null.
                    val _columnsCustomEvents = HashMap<String, TableInfo.Column>(5)
                    _columnsCustomEvents.put(
                        "id",
                        TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsCustomEvents.put(
                        "date",
                        TableInfo.Column(
                            "date",
                            "INTEGER",
                            true,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsCustomEvents.put(
                        "name",
                        TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsCustomEvents.put(
                        "source",
                        TableInfo.Column(
                            "source",
                            "TEXT",
                            false,
                            0,
                            null,
                            TableInfo.CREATED_FROM_ENTITY
                        )
                    )
                    _columnsCustomEvents.put(
                        "vars",
                        TableInfo.Column("vars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    val _foreignKeysCustomEvents = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCustomEvents = HashSet<TableInfo.Index>(0)
                    val _infoCustomEvents = TableInfo(
                        "custom_events",
                        _columnsCustomEvents,
                        _foreignKeysCustomEvents,
                        _indicesCustomEvents,
                    )
                    val _existingCustomEvents = TableInfo.read(db, "custom_events")
                    if (!_infoCustomEvents.equals(_existingCustomEvents)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "custom_events(com.fentetec.mobile.sdk.internal.database.data.CustomEvent).\n Expected:\n" +
                                _infoCustomEvents + "\n Found:\n" + _existingCustomEvents
                        )
                    }
                    // Reached only when all three tables match; a null message marks success.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "d10f0995a547248b84516ff1da45a73d",
            "49617891a84754570f745381782c74a7",
        )
        // The open callback goes into a configuration with the context and file name from config,
        // and config's own factory builds the helper, so whoever built config chooses the storage
        // backend.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /** Empties the three tables in one transaction. */
    override fun clearAllTables() {
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `device`")
            _db.execSQL("DELETE FROM `session_events`")
            _db.execSQL("DELETE FROM `custom_events`")
            // If any DELETE throws, this line is skipped and endTransaction in the finally block
            // rolls back, leaving all three tables as they were.
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * No auto migrations are declared, so the spec map is ignored and an empty list is returned.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = Arrays.asList<Migration>()

    /**
     * An empty set means no AutoMigrationSpec classes need to be supplied.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO is registered with an empty list, stating that none of them requires a type
     * converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap = HashMap<Class<out Any>, List<Class<out Any>>>()
        _typeConvertersMap.put(DeviceDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SessionEventDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CustomEventDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }
}
