/*
 * Builds the sorting list item from the sorting component, using the chosen sort when one was
 * given and the component's default otherwise. The filter settings always start fresh.
 */
package cz.ixlatia.app.vm.favorite

import cz.ixlatia.app.ui.favorite.FavoriteListItem
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentData

class SelectedSortMapper(private val selectedSort: Sort?) : (ComponentData.Sorting) -> FavoriteListItem.SortingItem {
    override fun invoke(sorting: ComponentData.Sorting) = FavoriteListItem.SortingItem(
        selectedSort = selectedSort ?: sorting.defaultSort,
        defaultSort = sorting.defaultSort,
        filterSettings = FilterSettings(),
        availableSorts = sorting.availableSorts,
    )
}
