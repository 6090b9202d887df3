/*
 * Koin definition that builds a CategoryTabViewModel, resolving all eighteen of its constructor
 * arguments from the scope by the type each named parameter expects; no caller parameters are
 * read.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.categories.CategoryTabViewModel as CategoryTabViewModelAlias
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal class CategoriesViewModelFactory : Lambda<CategoryTabViewModelAlias>(2), Function2<Scope, ParametersHolder, CategoryTabViewModelAlias> {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryTabViewModelAlias {
        // Named arguments tie each scope.get() to one constructor parameter, so its type argument
        // is inferred from that parameter; a new constructor parameter needs a matching Koin
        // definition, or resolution fails when the view model is built.
        return CategoryTabViewModelAlias(
            savedStateHandle = scope.get(),
            tabUseCase = scope.get(),
            categoriesUseCase = scope.get(),
            categoryCountUseCase = scope.get(),
            categoryFilterUseCase = scope.get(),
            detailUseCase = scope.get(),
            categoryTreeUseCase = scope.get(),
            abTestPricingUseCase = scope.get(),
            categoryTitleUseCase = scope.get(),
            productFlowUseCaseAlias = scope.get(),
            cartUseCase = scope.get(),
            categoryComponentDataUseCase = scope.get(),
            filteredSortedCategoryProductsUseCase = scope.get(),
            categoryPageUseCase = scope.get(),
            productDetailUseCase = scope.get(),
            catComponentsUseCase = scope.get(),
            categoryNameUseCaseAlias = scope.get(),
            pixelTracker = scope.get(),
        )
    }
}
