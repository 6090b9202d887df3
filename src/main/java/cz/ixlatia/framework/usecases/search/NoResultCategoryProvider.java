package cz.ixlatia.framework.usecases.search;

import io.reactivex.Flowable;

/**
 * Single source of the getNoResultCategory stream; NoResultCategoryUseCase implements it.
 */
public interface NoResultCategoryProvider {
    Flowable getNoResultCategory();
}
