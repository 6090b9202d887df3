/*
 * Loads component menus, product sections and sorting options by subtype and nullable id, plus a
 * delisted products preview, each through a suspending call returning Response. Two invalidate
 * methods, neither suspending, are named for the menu and the product section; sorting and the
 * delisted preview have none.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentData
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.favorite.DelistedProductsPreview

interface ComponentRemoteSource {

    suspend fun getComponentMenu(subtype: ComponentSubtype, id: Long?): Response<ComponentData.Menu>

    /**
     * sort, page, size and filters have no defaults here, unlike getCategoryProductIds, where sort
     * and page do; size is nullable.
     */
    suspend fun getComponentProductSection(
        subtype: ComponentSubtype,
        id: Long?,
        sort: Sort,
        page: Int,
        size: Int?,
        filters: FilterSettings
    ): Response<ComponentData.ProductSection>

    suspend fun getComponentSorting(subtype: ComponentSubtype, id: Long?): Response<ComponentData.Sorting>

    suspend fun getDelistedProductsPreviewData(): Response<DelistedProductsPreview>

    fun invalidateComponentMenuCache()

    fun invalidateComponentProductSectionCache()
}
