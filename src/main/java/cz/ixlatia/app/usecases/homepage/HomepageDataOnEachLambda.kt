package cz.ixlatia.app.usecases.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.common.Response

/**
 * Asks for the product data of every product the joined homepage shows in a slider, in one
 * request, before the sections are shown; each product tile then reads its product from the
 * repository. Each joined value also refreshes the active bundles ([fetchBundles]), which the
 * product rows of the whole app combine with each product.
 */
class HomepageDataOnEachLambda(
    private val homepageData: HomepageDataDependencies,
) : suspend (Response<List<HomepageState>>) -> Unit {
    override suspend fun invoke(response: Response<List<HomepageState>>) {
        homepageData.fetchBundles(response)
        val productIds = response.peek().orEmpty()
            .filterIsInstance<HomepageState.ProductsSliderState>()
            .flatMap { slider -> slider.productsInfo.map { it.productId } }
            .distinct()
        if (productIds.isNotEmpty()) {
            homepageData.productUseCase.productRepository.fetchProductBases(*productIds.toLongArray())
        }
    }
}
