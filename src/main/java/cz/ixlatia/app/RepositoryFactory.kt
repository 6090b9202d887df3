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
