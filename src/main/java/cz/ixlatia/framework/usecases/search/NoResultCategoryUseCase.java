package cz.ixlatia.framework.usecases.search;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.navigation.TopNavigationStructure;
import cz.ixlatia.domain.repository.SearchCategoryRepository;
import cz.ixlatia.framework.sources.SwitchingFunctionMapper;

import dispatch.ExecutionContexts;

import io.reactivex.internal.operators.flowable.c0_2;
import io.reactivex.internal.operators.flowable.c_2;
import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.w_2;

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
    public final c_2 getNoResultCategory() {
        DataStream<Resource<TopNavigationStructure>> searchCategory = this.repository.getSearchCategory();
        ExecutionContext execution = ExecutionContexts.defaultContext;
        TaskScheduler scheduler = SchedulerProvider.scheduler;
        // The repository stream is scheduled on ExecutionContexts.defaultContext before any
        // mapping is attached.
        k0_2 scheduleOn = StreamScheduling.scheduleOn(execution, searchCategory);
        // Failures go through ThrowableToErrorMapper and results go through
        // SelectDefaultSectionMapper; the Resource.Processing value is built with a null payload.
        return new w_2<>(new c0_2<>(scheduleOn, new SwitchingFunctionMapper(6, ThrowableToErrorMapper.INSTANCE)), new ResultMapper(SelectDefaultSectionMapper.INSTANCE, 0)).n(new Resource.Processing<>(null, 1, null));
    }
}
