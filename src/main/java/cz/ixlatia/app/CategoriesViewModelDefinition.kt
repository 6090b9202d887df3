package cz.ixlatia.app

import androidx.lifecycle.SavedStateHandle
import cz.ixlatia.app.vm.categories.CategoryViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import cz.ixlatia.framework.usecases.category.CategoryCountUseCase
import cz.ixlatia.framework.usecases.category.CategoryDetailUseCase
import cz.ixlatia.framework.usecases.category.CategoryFilterUseCase
import cz.ixlatia.framework.usecases.category.CategoryListUseCase
import cz.ixlatia.framework.usecases.category.CategoryNameUseCase
import cz.ixlatia.framework.usecases.category.CategoryPageUseCase
import cz.ixlatia.framework.usecases.category.CategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCase
import cz.ixlatia.framework.usecases.category.CategoryTreeUseCase
import cz.ixlatia.framework.usecases.category.CatComponentsUseCase
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import tracking.PixelTracker

/**
 * Builds the category view model from eighteen positional arguments: the saved state handle,
 * sixteen use cases and the pixel tracker. None are read from caller parameters.
 */
class CategoriesViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // SavedStateHandle is taken from the scope like the other dependencies, so it must be
        // available there when this runs. The argument order must follow the CategoryViewModel
        // constructor. Adding or removing a use case there needs the same change here.
        return CategoryViewModel(
            scope.a<SavedStateHandle>(null, SavedStateHandle::class, null),
            scope.a<CategoryProductsUseCase>(null, CategoryProductsUseCase::class, null),
            scope.a<CategoryListUseCase>(null, CategoryListUseCase::class, null),
            scope.a<CategoryCountUseCase>(null, CategoryCountUseCase::class, null),
            scope.a<CategoryFilterUseCase>(null, CategoryFilterUseCase::class, null),
            scope.a<CategoryDetailUseCase>(null, CategoryDetailUseCase::class, null),
            scope.a<CategoryTreeUseCase>(null, CategoryTreeUseCase::class, null),
            scope.a<AbTestPricingUseCase>(null, AbTestPricingUseCase::class, null),
            scope.a<CategoryTitleUseCase>(null, CategoryTitleUseCase::class, null),
            scope.a<ProductFlowUseCase>(null, ProductFlowUseCase::class, null),
            scope.a<CartManagementCoroutinesUseCase>(null, CartManagementCoroutinesUseCase::class, null),
            scope.a<GetCategoryComponentDataUseCase>(null, GetCategoryComponentDataUseCase::class, null),
            scope.a<FilteredSortedCategoryProductsUseCase>(null, FilteredSortedCategoryProductsUseCase::class, null),
            scope.a<CategoryPageUseCase>(null, CategoryPageUseCase::class, null),
            scope.a<ProductDetailUseCase>(null, ProductDetailUseCase::class, null),
            scope.a<CatComponentsUseCase>(null, CatComponentsUseCase::class, null),
            scope.a<CategoryNameUseCase>(null, CategoryNameUseCase::class, null),
            scope.a<PixelTracker>(null, PixelTracker::class, null)
        )
    }
}
