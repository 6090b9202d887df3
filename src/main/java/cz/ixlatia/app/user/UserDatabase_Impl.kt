package cz.ixlatia.app.user

import android.content.Context

@Suppress("ClassName", "UNCHECKED_CAST")
class UserDatabase_Impl : UserDatabase() {
    /**
     * Kotlin's default lazy builds each DAO once on first access, even when several threads ask at
     * once.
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
     * Builds the open callback from the schema statements and checks below, then hands it on with
     * the context from config.
     */
    public override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): y4.d_2 {
        val _openCallback: androidx.room.RoomOpenHelper = androidx.room.RoomOpenHelper(config, object :
            androidx.room.RoomOpenHelper.Delegate(13) {
            // IF NOT EXISTS lets these statements run against a file that already holds some of
            // the tables.
            public override fun createAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                // These column lists must match the expected maps in g(); any difference fails
                // validation on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `image_url` TEXT, `has_saved_card` INTEGER NOT NULL, `credits` REAL NOT NULL, `credits_expire_message` TEXT, `premium_user_info` TEXT, `user_time_slot_reservation` TEXT, `is_guest` INTEGER NOT NULL, `reusable_bags` INTEGER NOT NULL, `salutation` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`product_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `popularity` INTEGER NOT NULL, `updated` INTEGER, PRIMARY KEY(`product_id`, `user_id`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_product_id` ON `favorites` (`product_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_product_id_user_id` ON `favorites` (`product_id`, `user_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_user_id` ON `favorites` (`user_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`user_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `label`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_user_id` ON `labels` (`user_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_labels_label` ON `labels` (`label`)")
                // Stored type must be TEXT and expires a nullable INTEGER to match BenefitClub.
                db.execSQL("CREATE TABLE IF NOT EXISTS `benefit_clubs` (`user_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `active` INTEGER NOT NULL, `expires` INTEGER, PRIMARY KEY(`user_id`, `type`), FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_benefit_clubs_user_id` ON `benefit_clubs` (`user_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash literal equals the first string passed at the end of this constructor
                // call. Change both together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5af9dcf8a278606356943c8cf8e508f4')")
            }

            // Drops all four tables, so every stored row is lost.
            public override fun dropAllTables(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `users`")
                db.execSQL("DROP TABLE IF EXISTS `favorites`")
                db.execSQL("DROP TABLE IF EXISTS `labels`")
                db.execSQL("DROP TABLE IF EXISTS `benefit_clubs`")
                val _callbacks = this@UserDatabase_Impl.g
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.javaClass
                    }
                }
            }

            public override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                val _callbacks = this@UserDatabase_Impl.g
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.a(db)
                    }
                }
            }

            public override fun onOpen(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                this@UserDatabase_Impl.a = db
                // SQLite leaves foreign keys off per connection. Without this, the ON DELETE
                // CASCADE clauses never fire.
                db.execSQL("PRAGMA foreign_keys = ON")
                this@UserDatabase_Impl.x(db)
                val _callbacks = this@UserDatabase_Impl.g
                if (_callbacks != null) {
                    for (_item in _callbacks) {
                        _item.b(db)
                    }
                }
            }

            public override fun onPostMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
            }

            public override fun onPreMigrate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            // Checks tables in order and returns on the first mismatch, so later tables go
            // unchecked in that run.
            public override fun onValidateSchema(db: androidx.sqlite.db.SupportSQLiteDatabase): androidx.room.RoomOpenHelper.ValidationResult {
                // Capacity 13 is the users column count.
                val _columnsUsers: HashMap<String, v4.a_2.a_3> = HashMap<String, v4.a_2.a_3>(13)
                // The first number follows each column's place in the PRIMARY KEY clause, with 0
                // for columns outside it. The final flag is true exactly for NOT NULL columns.
                _columnsUsers.put("id", v4.a_2.a_3(1, 1, "id", "INTEGER", null, true))
                _columnsUsers.put("name", v4.a_2.a_3(0, 1, "name", "TEXT", null, false))
                _columnsUsers.put("email", v4.a_2.a_3(0, 1, "email", "TEXT", null, false))
                _columnsUsers.put("phone", v4.a_2.a_3(0, 1, "phone", "TEXT", null, false))
                _columnsUsers.put("image_url", v4.a_2.a_3(0, 1, "image_url", "TEXT", null, false))
                _columnsUsers.put("has_saved_card", v4.a_2.a_3(0, 1, "has_saved_card", "INTEGER",
                        null, true))
                _columnsUsers.put("credits", v4.a_2.a_3(0, 1, "credits", "REAL", null, true))
                _columnsUsers.put("credits_expire_message", v4.a_2.a_3(0, 1, "credits_expire_message",
                        "TEXT", null, false))
                _columnsUsers.put("premium_user_info", v4.a_2.a_3(0, 1, "premium_user_info", "TEXT",
                        null, false))
                _columnsUsers.put("user_time_slot_reservation",
                        v4.a_2.a_3(0, 1, "user_time_slot_reservation", "TEXT", null, false))
                _columnsUsers.put("is_guest", v4.a_2.a_3(0, 1, "is_guest", "INTEGER", null, true))
                _columnsUsers.put("reusable_bags", v4.a_2.a_3(0, 1, "reusable_bags", "INTEGER", null,
                        true))
                _columnsUsers.put("salutation", v4.a_2.a_3(0, 1, "salutation", "TEXT", null, false))
                val _foreignKeysUsers: HashSet<v4.a_2.b_2> = HashSet<v4.a_2.b_2>(0)
                val _indicesUsers: HashSet<v4.a_2.d_2> = HashSet<v4.a_2.d_2>(0)
                val _infoUsers: v4.a_2 = v4.a_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers: v4.a_2 = v4.a_2.a(db, "users")
                // The failure message names the model class and shows both the expected and the
                // found layouts.
                if (!_infoUsers.equals(_existingUsers)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "users(cz.ixlatia.app.user.models.User).\n Expected:\n" + _infoUsers +
                                    "\n Found:\n" + _existingUsers)
                }
                val _columnsFavorites: HashMap<String, v4.a_2.a_3> = HashMap<String, v4.a_2.a_3>(4)
                _columnsFavorites.put("product_id", v4.a_2.a_3(1, 1, "product_id", "INTEGER", null,
                        true))
                // Position 2 because user_id comes second in PRIMARY KEY(product_id, user_id).
                _columnsFavorites.put("user_id", v4.a_2.a_3(2, 1, "user_id", "INTEGER", null, true))
                _columnsFavorites.put("popularity", v4.a_2.a_3(0, 1, "popularity", "INTEGER", null,
                        true))
                _columnsFavorites.put("updated", v4.a_2.a_3(0, 1, "updated", "INTEGER", null, false))
                val _foreignKeysFavorites: HashSet<v4.a_2.b_2> = HashSet<v4.a_2.b_2>(1)
                // CASCADE then NO ACTION mirror ON DELETE CASCADE and ON UPDATE NO ACTION in the
                // CREATE statement.
                _foreignKeysFavorites.add(v4.a_2.b_2("users", "CASCADE", "NO ACTION", listOf("user_id"),
                        listOf("id")))
                val _indicesFavorites: HashSet<v4.a_2.d_2> = HashSet<v4.a_2.d_2>(3)
                // Each entry mirrors one CREATE INDEX above; false matches the absence of UNIQUE.
                _indicesFavorites.add(v4.a_2.d_2(listOf("product_id"), listOf("ASC"),
                        "index_favorites_product_id", false))
                _indicesFavorites.add(v4.a_2.d_2(listOf("product_id", "user_id"), listOf("ASC", "ASC"),
                        "index_favorites_product_id_user_id", false))
                _indicesFavorites.add(v4.a_2.d_2(listOf("user_id"), listOf("ASC"),
                        "index_favorites_user_id", false))
                val _infoFavorites: v4.a_2 = v4.a_2("favorites", _columnsFavorites, _foreignKeysFavorites,
                        _indicesFavorites)
                val _existingFavorites: v4.a_2 = v4.a_2.a(db, "favorites")
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "favorites(cz.ixlatia.app.user.models.Favorite).\n Expected:\n" + _infoFavorites +
                                    "\n Found:\n" + _existingFavorites)
                }
                val _columnsLabels: HashMap<String, v4.a_2.a_3> = HashMap<String, v4.a_2.a_3>(3)
                _columnsLabels.put("user_id", v4.a_2.a_3(1, 1, "user_id", "INTEGER", null, true))
                _columnsLabels.put("label", v4.a_2.a_3(2, 1, "label", "TEXT", null, true))
                // Unlike favorites.updated, this column is NOT NULL, so the flag is true.
                _columnsLabels.put("updated", v4.a_2.a_3(0, 1, "updated", "INTEGER", null, true))
                val _foreignKeysLabels: HashSet<v4.a_2.b_2> = HashSet<v4.a_2.b_2>(1)
                _foreignKeysLabels.add(v4.a_2.b_2("users", "CASCADE", "NO ACTION", listOf("user_id"),
                        listOf("id")))
                val _indicesLabels: HashSet<v4.a_2.d_2> = HashSet<v4.a_2.d_2>(2)
                _indicesLabels.add(v4.a_2.d_2(listOf("user_id"), listOf("ASC"), "index_labels_user_id", false))
                _indicesLabels.add(v4.a_2.d_2(listOf("label"), listOf("ASC"), "index_labels_label", false))
                val _infoLabels: v4.a_2 = v4.a_2("labels", _columnsLabels, _foreignKeysLabels,
                        _indicesLabels)
                val _existingLabels: v4.a_2 = v4.a_2.a(db, "labels")
                if (!_infoLabels.equals(_existingLabels)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "labels(cz.ixlatia.app.user.models.Label).\n Expected:\n" + _infoLabels +
                                    "\n Found:\n" + _existingLabels)
                }
                // Capacity 4 is the benefit_clubs column count.
                val _columnsBenefitClubs: HashMap<String, v4.a_2.a_3> = HashMap<String, v4.a_2.a_3>(4)
                _columnsBenefitClubs.put("user_id", v4.a_2.a_3(1, 1, "user_id", "INTEGER", null,
                        true))
                _columnsBenefitClubs.put("type", v4.a_2.a_3(2, 1, "type", "TEXT", null, true))
                _columnsBenefitClubs.put("active", v4.a_2.a_3(0, 1, "active", "INTEGER", null, true))
                _columnsBenefitClubs.put("expires", v4.a_2.a_3(0, 1, "expires", "INTEGER", null,
                        false))
                val _foreignKeysBenefitClubs: HashSet<v4.a_2.b_2> = HashSet<v4.a_2.b_2>(1)
                _foreignKeysBenefitClubs.add(v4.a_2.b_2("users", "CASCADE", "NO ACTION",
                        listOf("user_id"), listOf("id")))
                val _indicesBenefitClubs: HashSet<v4.a_2.d_2> = HashSet<v4.a_2.d_2>(1)
                _indicesBenefitClubs.add(v4.a_2.d_2(listOf("user_id"), listOf("ASC"),
                        "index_benefit_clubs_user_id", false))
                val _infoBenefitClubs: v4.a_2 = v4.a_2("benefit_clubs", _columnsBenefitClubs,
                        _foreignKeysBenefitClubs, _indicesBenefitClubs)
                val _existingBenefitClubs: v4.a_2 = v4.a_2.a(db, "benefit_clubs")
                if (!_infoBenefitClubs.equals(_existingBenefitClubs)) {
                    return androidx.room.RoomOpenHelper.ValidationResult(false,
                            "benefit_clubs(cz.ixlatia.app.user.BenefitClub).\n Expected:\n" + _infoBenefitClubs +
                                    "\n Found:\n" + _existingBenefitClubs)
                }
                // Reached only when all four tables match.
                return androidx.room.RoomOpenHelper.ValidationResult(true, null)
            }
        }, "5af9dcf8a278606356943c8cf8e508f4", "aa8bca0d5215d9047df50511a89abf59")
        val _context: Context = config.a
        val _sqliteConfig: y4.d_2.b_2 = y4.d_2.b_2(_context, config.b, _openCallback)
        return config.c.a(_sqliteConfig)
    }

    /**
     * Lists the same four tables the schema creates. Both maps are empty.
     */
    public override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String?>(0),
            HashMap<String, Set<String?>>(0), "users", "favorites", "labels", "benefit_clubs")

    /**
     * Every DAO maps to an empty list.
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
     * Always returns an empty set.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The argument is ignored. The same two migrations are returned on every call, in this order.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<u4.a_2> =
            listOf(Migration10To11(), Migration11To12())

    /**
     * Returns the same instance on every call.
     */
    public override fun userDao(): UserDao = _userDao.getValue()

    public override fun favoriteDao(): FavoriteDao = _favoriteDao.getValue()

    public override fun labelsDao(): LabelsDao = _labelsDao.getValue()

    public override fun benefitClubDao(): BenefitClubDao = _benefitClubDao.getValue()
}
