package cz.ixlatia.framework.usecases.search;


import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.search.SearchRecommended;
import cz.ixlatia.domain.repository.search.SearchRecommendedRepository;
import cz.ixlatia.framework.sources.OptionalResultMapper;

import dispatch.ExecutionContexts;

import io.reactivex.Flowable;

import reactive.DataStream;
import reactive.TaskScheduler;

import schedulers.SchedulerProvider;

import scheduling.StreamScheduling;

import threading.ExecutionContext;

/**
 * Wraps SearchRecommendedRepository.getRecommended with scheduling and error mapping; it holds no
 * state of its own.
 */
public final class RecommendedSearchUseCase implements RecommendedSearchProvider {
    public final SearchRecommendedRepository recommendedRepository;

    public RecommendedSearchUseCase(SearchRecommendedRepository recommendedRepository) {
        this.recommendedRepository = recommendedRepository;
    }

    @Override
    public final Flowable getRecommended() {
        DataStream<Resource<SearchRecommended>> recommended = this.recommendedRepository.getRecommended();
        ExecutionContext execution = ExecutionContexts.defaultContext;
        TaskScheduler scheduler = SchedulerProvider.scheduler;
        // The repository stream is scheduled on ExecutionContexts.defaultContext, and its failures
        // are mapped through ThrowableToErrorMapperL inside OptionalResultMapper.
        return StreamScheduling.scheduleOn(execution, recommended).onErrorReturn(new OptionalResultMapper(6, ThrowableToErrorMapperL.INSTANCE)).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
