/*
 * Declares a single getter that returns an untyped RxJava Flowable.
 */
package cz.ixlatia.framework.usecases.search;

import io.reactivex.Flowable;

public interface RecommendedSearchProvider {
    Flowable getRecommended();
}
