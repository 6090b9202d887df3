package mapping

import app.category.CategoryBeltDataVo
import categorymapper.CategoryMappers
import cz.ixlatia.domain.model.category.CategoryBeltData

/**
 * Maps a loaded category belt to the form the category screens read: the category as its list row
 * and the belt's product ids.
 */
object CategoryBeltMapper {
    fun toVo(data: CategoryBeltData): CategoryBeltDataVo = CategoryBeltDataVo(
        CategoryMappers.mapCategory(data.categoryBase),
        data.productIdsWrapper.productIds,
    )
}
