/*
 * Holds a category repository and a coroutine context source for loading category products. It
 * defines no operations.
 */
package cz.ixlatia.framework.usecases.category;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryProductsUseCase {

    public final CategoryRepository repository;
    public final ContextSource provider;

    public CategoryProductsUseCase(
            CategoryRepository repository,
            ContextSource provider
    ) {
        this.repository = repository;
        this.provider = provider;
    }

}
