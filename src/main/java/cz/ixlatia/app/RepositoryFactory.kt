package cz.ixlatia.app

import cz.ixlatia.app.repositories.TimeSlotRepository
import org.koin.dsl.module

/**
 * single keeps one TimeSlotRepository per container; named arguments survive constructor
 * reordering.
 */
val repositoryModule = module {
    single<TimeSlotRepository> { TimeSlotRepository(api = get(), announcementRepository = get(), userPreferences = get()) }
}

/** The same time slot repository as a definition the repository module registers; parameters unused. */
object RepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> TimeSlotRepository {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): TimeSlotRepository =
        TimeSlotRepository(api = scope.get(), announcementRepository = scope.get(), userPreferences = scope.get())
}
