package cz.ixlatia.app.user

/** The user store (database, tenant, user streams) that view models and repositories read as UserManager. */
typealias UserManager = UserRepository2
