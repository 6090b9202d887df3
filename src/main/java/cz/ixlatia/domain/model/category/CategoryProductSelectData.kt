/*
 * Gathers the inputs of a product selection; categoryId and size may be null.
 */
package cz.ixlatia.domain.model.category

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort

/**
 * If offset and limit are omitted, they default to 0 and Int.MAX_VALUE, so the window has no cap.
 */
data class CategoryProductSelectData(
    val type: String,
    val categoryId: Long?,
    val sort: Sort,
    val offset: Int = 0,
    val limit: Int = Int.MAX_VALUE,
    val filters: FilterSettings,
    val size: Int?
)
