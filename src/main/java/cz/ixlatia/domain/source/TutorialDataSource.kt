/*
 * Provides onboarding pages as an Observable of Resource, plus suspend calls returning Response
 * that check whether a tutorial type should show and load a tutorial by name.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tutorial.ShowTutorial
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.domain.model.tutorial.TutorialType
import io.reactivex.Observable

interface TutorialDataSource {

    fun getOnboardingTutorials(): Observable<cz.ixlatia.domain.common.Resource<List<cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage>>>

    suspend fun getTutorialShouldShow(tutorialType: TutorialType): Response<ShowTutorial>

    suspend fun getTutorial(tutorialName: String): Response<Tutorial>
}
