package cz.ixlatia.framework.usecases.search;

import io.reactivex.internal.operators.flowable.c_2;

/**
 * Single source of the getNoResultCategory stream; NoResultCategoryUseCase implements it.
 */
public interface NoResultCategoryProvider {
    c_2 getNoResultCategory();
}
