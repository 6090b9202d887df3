package fentetec.migration

/**
 * Wrapper holding the [DatabaseProvider] instance.
 */
internal class DatabaseHolder(db: SdkDatabaseProvider) {

    /**
     * Typed as the interface, so holders see only requireDatabase().
     */
    internal val provider: DatabaseProvider = db
}
