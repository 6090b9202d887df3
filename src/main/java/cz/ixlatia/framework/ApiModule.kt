package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.api.DestinationApi
import org.koin.dsl.module

val ApiModule = module {
    single<DestinationApi> {
        // Always targets PROD; the trailing lambda always returns true.
        VouchersApi(authApi = get(), environment = IxlatiaEnvironment.PROD) { true }
    }
    factory<ContextSource> {
        NoOpTracker("none")
    }
}
