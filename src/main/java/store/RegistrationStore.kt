package store

/** The expiring registration store that RegistrationStoreDefinition builds. */
typealias RegistrationStore = settings.ExpiringStore
