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
import cz.ixlatia.framework.sources.OrderReviewRemoteSourceImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val RepositoryModule = module {
    // bind adds the interface as an extra lookup type; the implementation class stays resolvable
    // under its own type too.
    single {
        OnlineVouchersRepositoryImpl(remoteSource = get())
    } bind OnlineVouchersRepository::class
    factory {
        LegalDocumentsRepositoryImpl(remoteSource = get(), localSource = get())
    } bind LegalDocumentsRepository::class
    single {
        // Asks for the concrete source class, not its OrderApi binding. Being a single, it keeps
        // the one source it got on first resolution, although that source is a factory.
        OrderSuccessRepositoryImpl(remote = get<OrderReviewRemoteSourceImpl>())
    } bind OrderSuccessRepository::class
    factory {
        MicrositeRepositoryImpl(source = get())
    } bind MicrositeRepository::class
    factory {
        SystemRepositoryImpl(kotlinTimeSource = get(), tickTimer = get())
    } bind SystemRepository::class
    single<ProductUserDataRepository> {
        ProductUserDataRepository(remoteSource = get(), userDataSource = get())
    }
}
