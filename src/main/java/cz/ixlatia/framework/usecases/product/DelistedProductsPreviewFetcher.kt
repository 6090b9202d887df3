package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.repository.ComponentRepository

/**
 * Fetches delisted products preview information.
 *
 * @property componentRepository Component-specific repository
 */
class DelistedProductsPreviewFetcher(
    private val componentRepository: ComponentRepository
) {
    
    /**
     * Fetch delisted products preview data.
     */
    suspend operator fun invoke() = componentRepository.getDelistedProductsPreviewData()
}
