/*
 * Holds a single CategoryRepository in a public final field, set once by the constructor.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.repository.CategoryRepository;

public final class CategoryRepositoryHolder {
    public final CategoryRepository categoryRepository;

    public CategoryRepositoryHolder(CategoryRepository categoryRepository) {
        this.categoryRepository = categoryRepository;
    }

}
