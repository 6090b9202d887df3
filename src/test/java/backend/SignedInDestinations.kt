package backend

import testing.signIn

/**
 * The backend stand-in with a customer registered, whom [load] signs in to the app (the token stored
 * as a login stores it): the app's own Koin and services, the app taken lazily (`@LazyApplication`)
 * so that it starts at the stand-in's address. [stop] stops the stand-in.
 */
class SignedInDestinations(email: String = "ann@example.com") {
    val stub = BackendStub.start(0)
    val token = register(stub, email)

    init {
        System.setProperty("sezamo.api.url", stub.url())
    }

    fun load() = signIn(stub, token)

    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }
}
