/*
 * Turns the search category repository stream into a stream of top navigation sections wrapped in
 * Resource. The repository's navigation structure is subscribed on the shared scheduler from
 * SchedulerHolder. A failure becomes a single value through ThrowableToErrorMapper, each value is
 * then mapped by SelectDefaultSectionMapper, and a Processing resource with no data is emitted
 * first.
 */
package cz.ixlatia.framework.usecases.search;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.navigation.TopNavigationStructure;
import cz.ixlatia.domain.repository.SearchCategoryRepository;
import cz.ixlatia.framework.sources.SwitchingFunctionMapper;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import schedulers.SchedulerHolder;

public final class NoResultCategoryUseCase implements NoResultCategoryProvider {
    public final SearchCategoryRepository repository;

    public NoResultCategoryUseCase(SearchCategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Flowable getNoResultCategory() {
        Flowable<Resource<TopNavigationStructure>> searchCategory = this.repository.getSearchCategory();
        Scheduler scheduler = SchedulerHolder.scheduler;
        // The repository stream is subscribed on the background scheduler before any mapping is
        // attached.
        Flowable scheduleOn = searchCategory.subscribeOn(scheduler);
        // Because onErrorReturn sits before map, the value that ThrowableToErrorMapper builds from
        // an error also passes through SelectDefaultSectionMapper. startWith makes the empty
        // Processing item the first emission any subscriber sees, before the repository emits
        // anything.
        return (scheduleOn.onErrorReturn(new SwitchingFunctionMapper(6, ThrowableToErrorMapper.INSTANCE))).map(new SwitchingFunctionMapper(6, SelectDefaultSectionMapper.INSTANCE)).startWith(new Resource.Processing<>(null));
    }
}
