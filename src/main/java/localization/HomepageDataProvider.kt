package localization

import cz.ixlatia.domain.repository.HomepageDataRepository

/**
 * Hands the homepage's data repository (additional component data and the preference caches) to
 * the homepage view model and its use cases.
 */
class HomepageDataProvider(val homepageDataRepository: HomepageDataRepository)
