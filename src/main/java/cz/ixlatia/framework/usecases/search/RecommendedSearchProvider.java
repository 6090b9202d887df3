package cz.ixlatia.framework.usecases.search;

import io.reactivex.internal.operators.flowable.c_2;

/**
 * Single source of the getRecommended stream; RecommendedSearchUseCase implements it.
 */
public interface RecommendedSearchProvider {
    c_2 getRecommended();
}
