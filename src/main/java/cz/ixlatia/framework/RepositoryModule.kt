/*
 * Registers the repository layer with Koin. Each implementation is bound to its domain repository
 * interface, and get() fills its constructor arguments when the definition is first resolved. A
 * single definition hands one instance to every consumer, while a factory definition builds a new
 * one per lookup.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.LegalDocumentsRepository
import cz.ixlatia.domain.repository.MicrositeRepository
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import cz.ixlatia.domain.repository.OrderSuccessRepository
import cz.ixlatia.domain.repository.SystemRepository
import cz.ixlatia.framework.repositories.LegalDocumentsRepositoryImpl
import cz.ixlatia.framework.repositories.MicrositeRepositoryImpl
import cz.ixlatia.framework.repositories.OnlineVouchersRepositoryImpl
import cz.ixlatia.framework.repositories.OrderSuccessRepositoryImpl
import cz.ixlatia.framework.repositories.ProductUserDataRepository
import cz.ixlatia.framework.repositories.SystemRepositoryImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val RepositoryModule = module {
    single {
        OnlineVouchersRepositoryImpl(remoteSource = get())
    } bind OnlineVouchersRepository::class
    // As a factory, every injection builds a new repository; its two sources still follow their
    // own definitions' lifetimes.
    factory {
        LegalDocumentsRepositoryImpl(remoteSource = get(), localSource = get())
    } bind LegalDocumentsRepository::class
    single {
        // The order-success banners' source (OrderSource: RemoteOrderSource, not in the build yet).
        // Being a single, it keeps the one source it got on first resolution.
        OrderSuccessRepositoryImpl(orderSource = get())
    } bind OrderSuccessRepository::class
    factory {
        // This is a positional get(), so the type looked up comes from the constructor's first
        // parameter.
        MicrositeRepositoryImpl(get())
    } bind MicrositeRepository::class
    factory {
        SystemRepositoryImpl()
    } bind SystemRepository::class
    // There is no bind here, so it resolves only as ProductUserDataRepository.
    single<ProductUserDataRepository> {
        ProductUserDataRepository(remoteSource = get(), userDataSource = get())
    }
}
