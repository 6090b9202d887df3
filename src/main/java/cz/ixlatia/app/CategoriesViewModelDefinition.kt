/*
 * Koin definition that assembles a CategoryViewModel entirely from scope lookups, passing eighteen
 * collaborators straight into its constructor. Seventeen of them are the category, product, cart
 * and pricing use cases plus a PixelTracker, and the first is a SavedStateHandle. The definition
 * parameters are never read, so any values a caller supplies are ignored and nothing here varies
 * per call except what the scope returns.
 */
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
 * Holds no state of its own; every invocation resolves all eighteen dependencies again and returns
 * a new view model, so how often that happens depends on how the definition is registered.
 */
class CategoriesViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional, so this order must match the CategoryViewModel constructor
        // exactly; several neighbours are category use cases whose types differ, but swapping two
        // of them still needs a matching constructor change. The SavedStateHandle is requested
        // from the scope like the others rather than read from params. Adding a constructor
        // parameter needs a new lookup here, and its type must be resolvable in this scope.
        return CategoryViewModel(
            scope.get<SavedStateHandle>(SavedStateHandle::class, null, null),
            scope.get<CategoryProductsUseCase>(CategoryProductsUseCase::class, null, null),
            scope.get<CategoryListUseCase>(CategoryListUseCase::class, null, null),
            scope.get<CategoryCountUseCase>(CategoryCountUseCase::class, null, null),
            scope.get<CategoryFilterUseCase>(CategoryFilterUseCase::class, null, null),
            scope.get<CategoryDetailUseCase>(CategoryDetailUseCase::class, null, null),
            scope.get<CategoryTreeUseCase>(CategoryTreeUseCase::class, null, null),
            scope.get<AbTestPricingUseCase>(AbTestPricingUseCase::class, null, null),
            scope.get<CategoryTitleUseCase>(CategoryTitleUseCase::class, null, null),
            scope.get<ProductFlowUseCase>(ProductFlowUseCase::class, null, null),
            scope.get<CartManagementCoroutinesUseCase>(CartManagementCoroutinesUseCase::class, null, null),
            scope.get<GetCategoryComponentDataUseCase>(GetCategoryComponentDataUseCase::class, null, null),
            scope.get<FilteredSortedCategoryProductsUseCase>(FilteredSortedCategoryProductsUseCase::class, null, null),
            scope.get<CategoryPageUseCase>(CategoryPageUseCase::class, null, null),
            scope.get<ProductDetailUseCase>(ProductDetailUseCase::class, null, null),
            scope.get<CatComponentsUseCase>(CatComponentsUseCase::class, null, null),
            scope.get<CategoryNameUseCase>(CategoryNameUseCase::class, null, null),
            scope.get<PixelTracker>(PixelTracker::class, null, null)
        )
    }
}
