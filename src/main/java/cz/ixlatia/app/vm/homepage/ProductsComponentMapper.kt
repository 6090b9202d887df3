/*
 * Copies products component data field by field into a slider state, returning null when there are
 * no products.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.ProductsSliderState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

internal object ProductsComponentMapper : (AdditionalComponentData.ProductsAdditionalData) -> ProductsSliderState? {

    override fun invoke(data: AdditionalComponentData.ProductsAdditionalData): ProductsSliderState? {
        val slider = ProductsSliderState(
            title = data.title,
            productsInfo = data.productsInfo,
            categories = data.categories,
            categoryId = data.categoryId,
            appUrl = data.appUrl,
            imagePath = data.imagePath,
            additionalInfo = data.additionalInfo,
        )
        // An empty productsInfo gives null even when the title, categories or other fields are
        // set.
        return slider.takeIf { it.productsInfo.isNotEmpty() }
    }
}
