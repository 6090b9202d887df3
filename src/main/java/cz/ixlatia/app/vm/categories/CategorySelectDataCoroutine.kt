/*
 * Builds the product-id request for one category by joining its fixed type, id and size with the
 * filters and sort given on each call.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryProductSelectData

class CategorySelectDataCoroutine(
    private val categoryType: String,
    private val categoryId: Long?,
    private val size: Int?
) {
    suspend operator fun invoke(
        filterSettings: FilterSettings,
        sort: Optional<Sort>
    ): CategoryProductSelectData {
        // An empty sort falls back to `Sort.RECOMMENDED`, so a call with no chosen sort still
        // sends a concrete value.
        return CategoryProductSelectData(
            type = categoryType,
            categoryId = categoryId,
            sort = sort.get() ?: Sort.RECOMMENDED,
            filters = filterSettings,
            size = size
        )
    }
}
