/*
 * Holds a category repository for counting. It has no operations of its own.
 */
package cz.ixlatia.framework.usecases.category;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryCountUseCase {
    public final CategoryRepository repository;

    public CategoryCountUseCase(CategoryRepository repository) {
        this.repository = repository;
    }

}
