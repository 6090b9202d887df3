package backend

import cz.ixlatia.api.AddressApi
import cz.ixlatia.api.DestinationService
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module

/**
 * The backend stand-in with a customer signed in, and the address service on their session as the
 * Koin definition that [load] adds; [stop] removes it and stops the stand-in.
 */
class SignedInDestinations(email: String = "ann@example.com") {
    val stub = BackendStub.start(0)
    val token = register(stub, email)
    private val retrofit = appRetrofit(stub, token)
    private val modules = module {
        single<DestinationService> { DestinationService(retrofit.create(AddressApi::class.java)) }
    }

    fun load() = loadKoinModules(modules)

    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }
}
