/*
 * Holds a category repository for category titles. It has no operations of its own.
 */
package cz.ixlatia.framework.usecases.category;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryTitleUseCase {

    public final CategoryRepository repository;

    public CategoryTitleUseCase(CategoryRepository repository) {
        this.repository = repository;
    }

}
