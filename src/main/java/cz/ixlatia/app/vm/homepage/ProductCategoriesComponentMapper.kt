package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState.ProductCategoriesState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData
import app.deeplink.DeeplinkRegistry
import app.navigation.NavigationItem
import app.navigation.toApiItem

internal object ProductCategoriesComponentMapper : (AdditionalComponentData.ProductCategoriesAdditionalData) -> ProductCategoriesState? {

    override fun invoke(additionalData: AdditionalComponentData.ProductCategoriesAdditionalData): ProductCategoriesState? {
        val categories = additionalData.categories
        val filteredCategories = if (categories.size >= 5) {
            // Keeps ((size + 1) / 5 * 5 - 1) items so that, with the trailing item added below,
            // the total is a multiple of 5. For example, 7 categories keep 4 (4 + 1 = 5), and 9
            // keep 9 (9 + 1 = 10). Below 5, all are kept and the total is not rounded.
            val lastIndex = ((categories.size + 1) / 5 * 5 - 1)
            categories.subList(0, lastIndex)
        } else {
            categories
        }

        // The list is typed as NavigationItem so the CustomItem can be appended.
        val mappedItems = filteredCategories.map(::toApiItem).toMutableList<NavigationItem>()

        // Trailing item carrying the deeplink of type 16
        mappedItems.add(
            NavigationItem.LabeledItem.CustomItem(
                icon = NavigationItem.NavigationIcon.ResourceImage(),
                deeplink = (DeeplinkRegistry.createByType(16, emptyMap())?.uri).toString()
            )
        )

        return ProductCategoriesState(
            title = additionalData.title,
            categories = mappedItems
        )
    }
}
