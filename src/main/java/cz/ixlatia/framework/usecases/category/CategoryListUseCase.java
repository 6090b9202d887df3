/*
 * Holds a category repository for listing categories. It has no operations of its own.
 */
package cz.ixlatia.framework.usecases.category;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryListUseCase {

    public final CategoryRepository repository;

    public CategoryListUseCase(CategoryRepository repository) {
        this.repository = repository;
    }

}
