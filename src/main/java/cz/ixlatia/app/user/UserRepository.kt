package cz.ixlatia.app.user

/** The signed-in user store that UserRepositoryProvider builds. */
typealias UserRepository = UserRepository2
