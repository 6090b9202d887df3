/*
 * Pairs subcategory entries with their layout, defaulting to an empty list and UNKNOWN.
 */
package app.category

import cz.ixlatia.domain.model.category.ComponentLayout

data class SubCategoryVo(
    val res: List<CategoryBasic> = emptyList(),
    val componentLayout: ComponentLayout = ComponentLayout.UNKNOWN
)
