package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.api.DestinationApi
import org.koin.dsl.module

val ApiModule = module {
    single<DestinationApi> {
        // The same definition as VouchersApiDefinition: the online-voucher API on the scope's Retrofit.
        VouchersApiDefinition(this, it)
    }
    factory<ContextSource> {
        ContextHolderDefinition(this, it)
    }
}
