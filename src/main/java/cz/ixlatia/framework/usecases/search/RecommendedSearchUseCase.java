/*
 * Wraps the recommended-search repository stream for its consumers. The repository's Flowable of
 * Resource-wrapped SearchRecommended is subscribed on a scheduler built from the shared background
 * executor. A failure is replaced by one value produced through RecommendedSearchErrorMapper, and
 * a Processing resource with null data is prepended, so subscribers always receive Processing
 * first.
 */
package cz.ixlatia.framework.usecases.search;


import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.search.SearchRecommended;
import cz.ixlatia.domain.repository.search.SearchRecommendedRepository;
import cz.ixlatia.framework.sources.OptionalResultMapper;

import executors.AppExecutors;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class RecommendedSearchUseCase implements RecommendedSearchProvider {
    public final SearchRecommendedRepository recommendedRepository;

    public RecommendedSearchUseCase(SearchRecommendedRepository recommendedRepository) {
        this.recommendedRepository = recommendedRepository;
    }

    @Override
    public final Flowable getRecommended() {
        // The chain is built anew on each call, and no stream is kept in a field.
        Flowable<Resource<SearchRecommended>> recommended = this.recommendedRepository.getRecommended();
        Executor execution = AppExecutors.background;
        // The repository stream is scheduled on the background executor, and its failures are
        // mapped through RecommendedSearchErrorMapper inside OptionalResultMapper.
        return recommended.subscribeOn(Schedulers.from(execution)).onErrorReturn(new OptionalResultMapper(6, RecommendedSearchErrorMapper.INSTANCE)).startWith(new cz.ixlatia.domain.common.Resource.Processing<>(null));
    }
}
