/*
 * Interface for tutorial data. It has two suspend lookups, one by tutorial id and one that decides
 * whether a tutorial type should show, plus an Rx stream of onboarding pages wrapped in Resource.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage;
import cz.ixlatia.domain.model.tutorial.ShowTutorial;
import cz.ixlatia.domain.model.tutorial.Tutorial;
import cz.ixlatia.domain.model.tutorial.TutorialType;

import java.util.List;

public interface TutorialRepository {
    Object getTutorial(String tutorialId, kotlin.coroutines.Continuation<? super Response<Tutorial>> continuation);

    /**
     * Unlike the other two methods, this is an Observable rather than a suspend call, so it can
     * deliver more than one value.
     */
    io.reactivex.Observable<Resource<List<OnboardingTutorialPage>>> getOnboardingTutorials();

    Object getTutorialShouldShow(TutorialType tutorialType, kotlin.coroutines.Continuation<? super Response<ShowTutorial>> continuation);
}
