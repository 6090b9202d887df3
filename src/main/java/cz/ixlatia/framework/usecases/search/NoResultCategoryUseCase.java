package cz.ixlatia.framework.usecases.search;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.navigation.TopNavigationStructure;
import cz.ixlatia.domain.repository.SearchCategoryRepository;
import cz.ixlatia.framework.sources.SwitchingFunctionMapper;

import dispatch.ExecutionContexts;

import io.reactivex.Flowable;

import reactive.DataStream;
import reactive.TaskScheduler;

import schedulers.SchedulerProvider;

import scheduling.StreamScheduling;

import threading.ExecutionContext;

/**
 * Reads the search category from the repository, maps it, and ends the chain with a
 * Resource.Processing value.
 */
public final class NoResultCategoryUseCase implements NoResultCategoryProvider {
    public final SearchCategoryRepository repository;

    public NoResultCategoryUseCase(SearchCategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Flowable getNoResultCategory() {
        DataStream<Resource<TopNavigationStructure>> searchCategory = this.repository.getSearchCategory();
        ExecutionContext execution = ExecutionContexts.defaultContext;
        TaskScheduler scheduler = SchedulerProvider.scheduler;
        // The repository stream is scheduled on ExecutionContexts.defaultContext before any
        // mapping is attached.
        Flowable scheduleOn = StreamScheduling.scheduleOn(execution, searchCategory);
        // Failures go through ThrowableToErrorMapper and results go through
        // SelectDefaultSectionMapper; the Resource.Processing value is built with a null payload.
        return (scheduleOn.onErrorReturn(new SwitchingFunctionMapper(6, ThrowableToErrorMapper.INSTANCE))).map(new ResultMapper(SelectDefaultSectionMapper.INSTANCE, 0)).n(new Resource.Processing<>(null, 1, null));
    }
}
