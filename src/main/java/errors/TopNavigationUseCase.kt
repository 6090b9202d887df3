package errors

import cz.ixlatia.domain.repository.TopNavigationRepository

/**
 * The top navigation use case: TopNavigationViewModel loads and reloads the store's navigation
 * through its api.
 */
class TopNavigationUseCase(topNavigationRepository: TopNavigationRepository) {
    val api: TopNavigationRepository = topNavigationRepository
}
