package cz.ixlatia.framework.usecases.search;

import io.reactivex.internal.operators.flowable.c_2;

/**
 * Single source of the getCategory stream; CompanyCategoryUseCase implements it.
 */
public interface CompanyCategoryProvider {
    c_2 getCategory();
}
