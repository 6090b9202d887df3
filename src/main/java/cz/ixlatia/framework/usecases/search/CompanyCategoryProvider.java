/*
 * Declares a single source of category data as an untyped RxJava Flowable.
 */
package cz.ixlatia.framework.usecases.search;

import io.reactivex.Flowable;

public interface CompanyCategoryProvider {
    Flowable getCategory();
}
