/*
 * Registers the data-source layer with Koin, mostly as implementations bound to domain source
 * interfaces so that callers can request the interface. Most of these sources receive their api
 * argument through get(). That API type must therefore be registered in a module loaded alongside
 * this one before the source is first resolved.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.domain.source.LegalDocumentsLocalSource
import cz.ixlatia.domain.source.LegalDocumentsRemoteSource
import cz.ixlatia.domain.source.MicrositeRemoteSource
import cz.ixlatia.domain.source.OnlineVouchersRemoteSource
import cz.ixlatia.framework.sources.ApiConfigRemoteSourceImpl
import cz.ixlatia.framework.sources.LegalDocumentsCache
import cz.ixlatia.framework.sources.MicrositeRemoteSourceImpl
import cz.ixlatia.framework.sources.OnlineVouchersSource
import cz.ixlatia.framework.sources.OrderApi
import cz.ixlatia.framework.sources.OrderReviewRemoteSourceImpl
import cz.ixlatia.framework.sources.ProductUserDataCache
import cz.ixlatia.framework.sources.RemoteLegalDocumentsSource
import org.koin.dsl.bind
import org.koin.dsl.module

val SourceModule = module {
    single {
        OnlineVouchersSource(api = get())
    } bind OnlineVouchersRemoteSource::class
    // This is a single with no arguments, so every LegalDocumentsLocalSource consumer shares this
    // one instance and any state it holds.
    single {
        LegalDocumentsCache()
    } bind LegalDocumentsLocalSource::class
    // As a factory, each lookup creates a new remote source.
    factory {
        RemoteLegalDocumentsSource(api = get())
    } bind LegalDocumentsRemoteSource::class
    // Declared by interface only, so it resolves as ApiConfigRemoteSource but not as
    // ApiConfigRemoteSourceImpl.
    single<ApiConfigRemoteSource> {
        ApiConfigRemoteSourceImpl(get())
    }
    single {
        MicrositeRemoteSourceImpl(api = get())
    } bind MicrositeRemoteSource::class
    // Registered under its own class as well as OrderApi.
    factory {
        // Being a factory, each lookup under either type gets a separate instance.
        OrderReviewRemoteSourceImpl(api = get())
    } bind OrderApi::class
    // One shared ProductUserDataCache, reachable only through its own class.
    single<ProductUserDataCache> {
        ProductUserDataCache(cache = get())
    }
}
