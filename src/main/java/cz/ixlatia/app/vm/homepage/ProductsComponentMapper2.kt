/*
 * Maps domain products data field by field into the homepage slider state, which callers receive
 * as nullable.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

// A slider without products is not shown.
internal object ProductsComponentMapper : (AdditionalComponentData.ProductsAdditionalData) -> HomepageState.ProductsSliderState? {
    override fun invoke(data: AdditionalComponentData.ProductsAdditionalData): HomepageState.ProductsSliderState? {
        // The arguments are positional, so their order must match the ProductsSliderState
        // constructor. Only productsInfo decides emptiness; the categories are not checked.
        return HomepageState.ProductsSliderState(
            data.title,
            data.productsInfo,
            data.categories,
            data.categoryId,
            data.appUrl,
            data.imagePath,
            data.additionalInfo
        ).let { if (it.productsInfo.isEmpty()) null else it }
    }
}
