/*
 * Helpers for category list rows and layout. One appends a placeholder spacer when the list has no
 * content rows. The other reports whether the category's menu component uses a tab layout.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryListItem
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryComponent
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.ComponentLayout

// Appends a spacer when the list holds no category, product or leaf header item.
fun MutableList<CategoryListItem>.addEmptyStateIfNeeded() {
    if (none {
            it is CategoryListItem.Category
                    || it is CategoryListItem.CategoryTeaser
                    || it is CategoryListItem.ProductListItem.ProductNormal
                    || it is CategoryListItem.ProductListItem.ProductStory
                    || it is CategoryListItem.CategoryLeafHeader
        }
    ) {
        // The spacer is appended after any filter or seller rows already present.
        add(CategoryListItem.Spacer)
    }
}

/**
 * Only the first Menu component's layout is checked; a null data value, a missing menu or any
 * other layout gives false.
 */
fun Resource<CategoryDetail>.isTabsLayout(): Boolean {
    val menuLayout = this.data?.components?.find { it is CategoryComponent.Menu }?.layout
    return menuLayout == ComponentLayout.TABS
}
