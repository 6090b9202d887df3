package backend

import cz.ixlatia.api.AddressApi
import cz.ixlatia.api.DestinationService
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import testing.signIn

/**
 * The backend stand-in with a customer registered, whom [load] signs in to the app (the token stored
 * as a login stores it): the app's own Koin and services, the app taken lazily (`@LazyApplication`)
 * so that it starts at the stand-in's address. [stop] stops the stand-in.
 */
class SignedInDestinations(email: String = "ann@example.com") {
    val stub = BackendStub.start(0)
    val token = register(stub, email)
    private val modules = module {
        single<DestinationService> { DestinationService(appRetrofit(stub, token).create(AddressApi::class.java)) }
    }

    init {
        System.setProperty("sezamo.api.url", stub.url())
    }

    fun load() = signIn(stub, token)

    /**
     * The address service on the customer's session as a Koin definition of the test's own, for the
     * address, pickup and slot view-model tests, which still run on an app started before the
     * stand-in: with them on the app's own services, the address list's return test run after them
     * ended in a view-state restore error (the toolbar's saved state met by a view of another type),
     * and the slot view model did not show a reservation made at the stand-in.
     */
    fun loadOwnDestinations() = loadKoinModules(modules)

    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }
}
