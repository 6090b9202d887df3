package categorymapper

import app.category.CategoryBasic
import cz.ixlatia.domain.model.category.CategoryBase

/**
 * Maps the loaded categories to the rows the category screens list.
 */
object CategoryMappers {
    fun mapCategory(category: CategoryBase): CategoryBasic = CategoryBasic(
        category.id,
        category.type,
        category.name,
        category.subtitle,
        category.categoryImage,
        category.sellerId,
    )
}
