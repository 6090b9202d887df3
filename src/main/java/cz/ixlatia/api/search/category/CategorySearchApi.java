/*
 * Repository wrapper that keeps the CategoryNavigationApi it is given, assigned once in the
 * constructor.
 */
package cz.ixlatia.api.search.category;

import cz.ixlatia.api.ApiRepositoryBase;

public final class CategorySearchApi extends ApiRepositoryBase {
    public final CategoryNavigationApi service;

    public CategorySearchApi(CategoryNavigationApi service) {
        this.service = service;
    }
}
