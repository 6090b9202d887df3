/*
 * Holds a category repository for category detail. No operations are defined here.
 */
package cz.ixlatia.framework.usecases.category;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryDetailUseCase {
    public final CategoryRepository repository;

    public CategoryDetailUseCase(
            CategoryRepository repository
    ) {
        this.repository = repository;
    }

}
