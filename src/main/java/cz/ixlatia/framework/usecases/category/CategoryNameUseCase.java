/*
 * Holds a category repository for category names. No operations are defined here.
 */
package cz.ixlatia.framework.usecases.category;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryNameUseCase {

    public final CategoryRepository repository;

    public CategoryNameUseCase(CategoryRepository repository) {
        this.repository = repository;
    }

}
