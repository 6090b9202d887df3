/*
 * Combines a use case for filtered and sorted category products with a category page base use case
 * and a coroutine context source. It defines no operations itself.
 */
package cz.ixlatia.framework.usecases.category;

import app.coroutine.context.ContextSource;

public final class CategoryFilterUseCase {
    public final FilteredSortedCategoryProductsUseCase filterUseCase;
    public final CategoryBaseUseCase pageUseCase;
    /**
     * Supplies the coroutine context that work is intended to run on.
     */
    public final ContextSource provider;

    public CategoryFilterUseCase(
            FilteredSortedCategoryProductsUseCase filterUseCase,
            CategoryBaseUseCase pageUseCase,
            ContextSource provider
    ) {
        this.filterUseCase = filterUseCase;
        this.pageUseCase = pageUseCase;
        this.provider = provider;
    }

}
