/*
 * Passes loaded category-belt data on to the category view model.
 */
package cz.ixlatia.app.vm.categories

import app.category.CategoryBeltDataVo
import cz.ixlatia.domain.common.Resource

class CategoryBeltUpdater(private val viewModel: BaseCategoryViewModel) {

    suspend operator fun invoke(resource: Resource<CategoryBeltDataVo>) {
        // A resource without data is ignored whatever its status, so the view model is told only
        // once data exists.
        resource.data?.let {
            // Only the basic category and whether the belt has any products are passed on.
            viewModel.markCategoryComponents(it.categoryBasic, it.products.isNotEmpty())
        }
    }
}
