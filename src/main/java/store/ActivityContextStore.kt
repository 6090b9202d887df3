package store

/** The homepage settings store that ActivityContextStoreDefinition builds. */
typealias ActivityContextStore = settings.HomepageSettings
