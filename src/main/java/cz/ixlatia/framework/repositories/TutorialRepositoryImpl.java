/*
 * TutorialRepository backed by a single TutorialDataSource, with each of the three methods
 * returning the source's result unchanged. The two suspend methods pass their Continuation
 * through, so suspension and the final Response come from the source. getOnboardingTutorials
 * returns the source's Observable itself, so subscription, threading and emission timing are the
 * source's.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage;
import cz.ixlatia.domain.model.tutorial.ShowTutorial;
import cz.ixlatia.domain.model.tutorial.Tutorial;
import cz.ixlatia.domain.model.tutorial.TutorialType;
import cz.ixlatia.domain.source.TutorialDataSource;

import java.util.List;

public final class TutorialRepositoryImpl implements TutorialRepository {

    public final TutorialDataSource dataSource;

    public TutorialRepositoryImpl(final TutorialDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object getTutorial(final String tutorialId, final kotlin.coroutines.Continuation<? super Response<Tutorial>> continuation) {
        return dataSource.getTutorial(tutorialId, continuation);
    }

    @Override
    public final io.reactivex.Observable<Resource<List<OnboardingTutorialPage>>> getOnboardingTutorials() {
        return dataSource.getOnboardingTutorials();
    }

    @Override
    public final Object getTutorialShouldShow(final TutorialType tutorialType, final kotlin.coroutines.Continuation<? super Response<ShowTutorial>> continuation) {
        return dataSource.getTutorialShouldShow(tutorialType, continuation);
    }
}
