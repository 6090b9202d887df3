/*
 * Exposes one RxJava stream that emits top navigation sections wrapped in Resource states.
 */
package cz.ixlatia.framework.usecases.search;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.topnavigation.TopNavigationSection;

import io.reactivex.Flowable;

public interface NoResultCategoryProvider {
    Flowable<Resource<TopNavigationSection>> getNoResultCategory();
}
