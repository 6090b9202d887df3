/*
 * Fetches component sorting, product sections, menus and the delisted products preview through
 * suspend calls. Each returns a Response, and most are keyed by a subtype and an id that may be
 * null.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.component.ComponentData
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.favorite.DelistedProductsPreview

interface ComponentRepository {
    suspend fun getComponentSorting(
        subtype: ComponentSubtype?,
        id: Long?
    ): Response<ComponentData.Sorting?>

    /**
     * page is a required Int, while sort, size and filters are all nullable.
     */
    suspend fun getComponentProductSection(
        subtype: ComponentSubtype?,
        id: Long?,
        sort: Sort?,
        page: Int,
        size: Int?,
        filters: FilterSettings?
    ): Response<ComponentData.ProductSection?>

    suspend fun getComponentMenu(subtype: ComponentSubtype?, id: Long?): Response<ComponentData.Menu?>

    suspend fun getDelistedProductsPreviewData(): Response<DelistedProductsPreview?>

    /**
     * These two calls take no argument, so they name no subtype or id.
     */
    fun invalidateComponentProductSectionCache()
    fun invalidateComponentMenuCache()
}
