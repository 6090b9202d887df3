/*
 * Implements the Room database that holds the users, favorites, labels and benefit_clubs tables at
 * schema version 13. createOpenHelper gives RoomOpenHelper a delegate whose hooks create, drop,
 * open and validate that schema, and the configured factory builds the helper around it. Each
 * child table points at users(id) with ON DELETE CASCADE. The cascade takes effect only because
 * onOpen turns foreign keys on for every connection. DAOs are built lazily against this instance,
 * and clearAllTables empties all four tables in one transaction.
 */
package cz.ixlatia.app.user

import android.content.Context

/**
 * Exposes the DAOs and the schema hooks that Room calls while opening the file.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class UserDatabase_Impl : UserDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so the first userDao() call builds the single
     * instance, and concurrent first calls still share it.
     */
    private val _userDao: Lazy<UserDao> = lazy {
        UsersDaoImpl(this)
    }

    private val _favoriteDao: Lazy<FavoriteDao> = lazy {
        FavoritesDaoImpl(this)
    }

    private val _labelsDao: Lazy<LabelsDao> = lazy {
        LabelsDaoImpl(this)
    }

    private val _benefitClubDao: Lazy<BenefitClubDao> = lazy {
        BenefitClubDaoImpl(this)
    }

    /**
     * RoomOpenHelper calls the delegate below when the file is created, upgraded or opened.
     * Migrations, callbacks and the helper factory all come from config.
     */
    public override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
        // Version 13 is compared with the file's stored version. When the stored version is lower,
        // the migrations from config run and onValidateSchema then checks the result.
        val _openCallback: androidx.room.RoomOpenHelper = androidx.room.RoomOpenHelper(config, object :
            androidx.room.RoomOpenHelper.Delegate(13) {
            // IF NOT EXISTS lets this run over a file that already has some of the tables. The
            // composite keys allow at most one favorite per product, one row per label and one
            // benefit club row per type for each user.
            public override fun createAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // Flags such as has_saved_card and is_guest are INTEGER NOT NULL, while
                // premium_user_info and user_time_slot_reservation are plain TEXT. Every column
                // here must agree with onValidateSchema, or validation fails after a migration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `image_url` TEXT, `has_saved_card` INTEGER NOT NULL, `credits` REAL NOT NULL, `credits_expire_message` TEXT, `premium_user_info` TEXT, `user_time_slot_reservation` TEXT, `is_guest` INTEGER NOT NULL, `reusable_bags` INTEGER NOT NULL, `salutation` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`product_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `popularity` INTEGER NOT NULL, `updated` INTEGER, PRIMARY KEY(`product_id`, `user_id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_product_id` ON `favorites` (`product_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_product_id_user_id` ON `favorites` (`product_id`, `user_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_user_id` ON `favorites` (`user_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`user_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `label`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_user_id` ON `labels` (`user_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_label` ON `labels` (`label`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `benefit_clubs` (`user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, `expires` INTEGER, PRIMARY KEY(`user_id`, `type`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_benefit_clubs_user_id` ON `benefit_clubs` (`user_id`)")
                // INSERT OR REPLACE keeps one fixed row, so recreating the tables overwrites the
                // stored hash instead of adding a second one. On open, RoomOpenHelper compares
                // that hash with the two hashes passed at the end of this method.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5af9dcf8a278606356943c8cf8e508f4')")
            }

            // Runs when no migration path exists and destructive fallback is allowed. The tables
            // are dropped before the callbacks run, so each callback sees the schema already gone.
            public override fun dropAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `users`")
                db.execSQL("DROP TABLE IF EXISTS `favorites`")
                db.execSQL("DROP TABLE IF EXISTS `labels`")
                db.execSQL("DROP TABLE IF EXISTS `benefit_clubs`")
                // mCallbacks stays null when no callback was registered, hence the check before
                // the loop.
                val _callbacks = this@UserDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.onDestructiveMigration(db)
                    }
                }
            }

            // Only notifies callbacks, because RoomOpenHelper has already run createAllTables and
            // the tables exist by now.
            public override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                val _callbacks = this@UserDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.onCreate(db)
                    }
                }
            }

            public override fun onOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                this@UserDatabase_Impl.mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                this@UserDatabase_Impl.internalInitInvalidationTracker(db)
                val _callbacks = this@UserDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.onOpen(db)
                    }
                }
            }

            public override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
            }

            public override fun onPreMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            // Checks users, favorites, labels and benefit_clubs in that order. For each table, an
            // expected TableInfo is built by hand and the live one is read from the file. The
            // first mismatch returns false with both printed, so later tables go unchecked.
            public override fun onValidateSchema(db: androidx.sqlite.db.SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
                // The capacity 13 is only a sizing hint that equals the number of columns put
                // below.
                val _columnsUsers: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(13)
                // Column arguments are the name, SQL type, not-null flag, position in the primary
                // key (0 when outside it) and default value. Here id is position 1 of a one-column
                // key, and the null defaults match the CREATE statement, which has no DEFAULT
                // clauses.
                _columnsUsers.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsUsers.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1))
                _columnsUsers.put("email", androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1))
                _columnsUsers.put("phone", androidx.room.util.TableInfo.Column("phone", "TEXT", false, 0, null, 1))
                _columnsUsers.put("image_url", androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0, null, 1))
                _columnsUsers.put("has_saved_card", androidx.room.util.TableInfo.Column("has_saved_card", "INTEGER", true, 0,
                        null, 1))
                _columnsUsers.put("credits", androidx.room.util.TableInfo.Column("credits", "REAL", true, 0, null, 1))
                _columnsUsers.put("credits_expire_message", androidx.room.util.TableInfo.Column("credits_expire_message", "TEXT", false,
                        0, null, 1))
                _columnsUsers.put("premium_user_info", androidx.room.util.TableInfo.Column("premium_user_info", "TEXT", false, 0,
                        null, 1))
                _columnsUsers.put("user_time_slot_reservation",
                        androidx.room.util.TableInfo.Column("user_time_slot_reservation", "TEXT", false, 0, null, 1))
                _columnsUsers.put("is_guest", androidx.room.util.TableInfo.Column("is_guest", "INTEGER", true, 0, null, 1))
                _columnsUsers.put("reusable_bags", androidx.room.util.TableInfo.Column("reusable_bags", "INTEGER", true, 0, null,
                        1))
                _columnsUsers.put("salutation", androidx.room.util.TableInfo.Column("salutation", "TEXT", false, 0, null, 1))
                // users declares no foreign keys or indices, so both expected sets stay empty.
                val _foreignKeysUsers: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>(0)
                val _indicesUsers: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(0)
                val _infoUsers: androidx.room.util.TableInfo = androidx.room.util.TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "users")
                if (!_infoUsers.equals(_existingUsers)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "users(cz.ixlatia.app.user.models.User).\n Expected:\n" + _infoUsers +
                                    "\n Found:\n" + _existingUsers)
                }
                val _columnsFavorites: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(4)
                // product_id and user_id take key positions 1 and 2, matching PRIMARY
                // KEY(product_id, user_id).
                _columnsFavorites.put("product_id", androidx.room.util.TableInfo.Column("product_id", "INTEGER", true, 1, null,
                        1))
                _columnsFavorites.put("user_id", androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 2, null, 1))
                _columnsFavorites.put("popularity", androidx.room.util.TableInfo.Column("popularity", "INTEGER", true, 0, null,
                        1))
                // updated is nullable here but NOT NULL in labels, and each must follow its own
                // CREATE statement.
                _columnsFavorites.put("updated", androidx.room.util.TableInfo.Column("updated", "INTEGER", false, 0, null, 1))
                val _foreignKeysFavorites: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>(1)
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. Together they mirror the
                // REFERENCES clause in createAllTables.
                _foreignKeysFavorites.add(androidx.room.util.TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", listOf("user_id"),
                        listOf("id")))
                val _indicesFavorites: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(3)
                // Index arguments are the name, unique flag, columns and sort orders. All three
                // favorites indexes are non-unique and ascending, as in the CREATE INDEX
                // statements.
                _indicesFavorites.add(androidx.room.util.TableInfo.Index("index_favorites_product_id", false,
                        listOf("product_id"), listOf("ASC")))
                _indicesFavorites.add(androidx.room.util.TableInfo.Index("index_favorites_product_id_user_id", false,
                        listOf("product_id", "user_id"), listOf("ASC", "ASC")))
                _indicesFavorites.add(androidx.room.util.TableInfo.Index("index_favorites_user_id", false,
                        listOf("user_id"), listOf("ASC")))
                val _infoFavorites: androidx.room.util.TableInfo = androidx.room.util.TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites,
                        _indicesFavorites)
                val _existingFavorites: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "favorites")
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "favorites(cz.ixlatia.app.user.models.Favorite).\n Expected:\n" + _infoFavorites +
                                    "\n Found:\n" + _existingFavorites)
                }
                val _columnsLabels: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(3)
                _columnsLabels.put("user_id", androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 1, null, 1))
                _columnsLabels.put("label", androidx.room.util.TableInfo.Column("label", "TEXT", true, 2, null, 1))
                _columnsLabels.put("updated", androidx.room.util.TableInfo.Column("updated", "INTEGER", true, 0, null, 1))
                val _foreignKeysLabels: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>(1)
                _foreignKeysLabels.add(androidx.room.util.TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", listOf("user_id"),
                        listOf("id")))
                val _indicesLabels: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(2)
                _indicesLabels.add(androidx.room.util.TableInfo.Index("index_labels_user_id", false, listOf("user_id"), listOf("ASC")))
                _indicesLabels.add(androidx.room.util.TableInfo.Index("index_labels_label", false, listOf("label"), listOf("ASC")))
                val _infoLabels: androidx.room.util.TableInfo = androidx.room.util.TableInfo("labels", _columnsLabels, _foreignKeysLabels,
                        _indicesLabels)
                val _existingLabels: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "labels")
                if (!_infoLabels.equals(_existingLabels)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "labels(cz.ixlatia.app.user.models.Label).\n Expected:\n" + _infoLabels +
                                    "\n Found:\n" + _existingLabels)
                }
                val _columnsBenefitClubs: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(4)
                _columnsBenefitClubs.put("user_id", androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 1, null,
                        1))
                // type is NOT NULL and holds key position 2, matching PRIMARY KEY(user_id, type).
                _columnsBenefitClubs.put("type", androidx.room.util.TableInfo.Column("type", "TEXT", true, 2, null, 1))
                _columnsBenefitClubs.put("active", androidx.room.util.TableInfo.Column("active", "INTEGER", true, 0, null, 1))
                // expires is the only nullable column in this table, so a benefit club row may
                // have no expiry.
                _columnsBenefitClubs.put("expires", androidx.room.util.TableInfo.Column("expires", "INTEGER", false, 0, null,
                        1))
                val _foreignKeysBenefitClubs: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>(1)
                _foreignKeysBenefitClubs.add(androidx.room.util.TableInfo.ForeignKey("users", "CASCADE", "NO ACTION",
                        listOf("user_id"), listOf("id")))
                val _indicesBenefitClubs: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(1)
                _indicesBenefitClubs.add(androidx.room.util.TableInfo.Index("index_benefit_clubs_user_id", false,
                        listOf("user_id"), listOf("ASC")))
                val _infoBenefitClubs: androidx.room.util.TableInfo = androidx.room.util.TableInfo("benefit_clubs", _columnsBenefitClubs,
                        _foreignKeysBenefitClubs, _indicesBenefitClubs)
                val _existingBenefitClubs: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "benefit_clubs")
                if (!_infoBenefitClubs.equals(_existingBenefitClubs)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "benefit_clubs(cz.ixlatia.app.user.BenefitClub).\n Expected:\n" + _infoBenefitClubs +
                                    "\n Found:\n" + _existingBenefitClubs)
                }
                // Reached only when all four tables match.
                return androidx.room.RoomOpenHelper.ValidationResult(true, null)
            }
        }, "5af9dcf8a278606356943c8cf8e508f4", "aa8bca0d5215d9047df50511a89abf59")
        // A null config.name means an in-memory database for
        // SupportSQLiteOpenHelper.Configuration; otherwise the name is the file on disk.
        val _context: Context = config.context
        val _sqliteConfig: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No shadow tables or views are mapped. Writes to the four listed tables notify observers, so
     * a new table has to be added here to trigger refreshes.
     */
    public override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String>(0),
            HashMap<String, Set<String>>(0), "users", "favorites", "labels", "benefit_clubs")

    /**
     * Empties the four tables in one transaction, with foreign keys checked only at its end, then
     * checkpoints the log and compacts the file.
     */
    public override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db: androidx.sqlite.db.SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Deferring the check lets the deletes run in this order without a constraint failure
            // partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `users`")
            _db.execSQL("DELETE FROM `favorites`")
            _db.execSQL("DELETE FROM `labels`")
            _db.execSQL("DELETE FROM `benefit_clubs`")
            // Without this mark, endTransaction rolls back, so a failure in any DELETE leaves all
            // four tables as they were.
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, after the transaction ends even when it failed, and moves the
            // write-ahead log into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so compaction is skipped while a
            // caller's outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Each DAO maps to an empty list, so none of them needs a converter instance handed to the
     * builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(UserDao::class.java, emptyList())
        _typeConvertersMap.put(FavoriteDao::class.java, emptyList())
        _typeConvertersMap.put(LabelsDao::class.java, emptyList())
        _typeConvertersMap.put(BenefitClubDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Empty, so no auto-migration spec class has to be supplied.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The specs map is not read, and each call builds a new list with the same two migration
     * types.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> =
            listOf(Migration10To11(), Migration11To12())

    /**
     * Each accessor returns the instance that its lazy field built on the first call.
     */
    public override fun userDao(): UserDao = _userDao.value

    public override fun favoriteDao(): FavoriteDao = _favoriteDao.value

    public override fun benefitDao(): LabelsDao = _labelsDao.value

    public override fun benefitClubDao(): BenefitClubDao = _benefitClubDao.value
}
