package cz.ixlatia.framework.usecases.tutorial

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.domain.model.tutorial.TutorialType
import cz.ixlatia.framework.repositories.TutorialRepository

/**
 * An use case for retrieving of onboarding tutorial.
 *
 * @param repository tutorial repository
 */
class OnboardingTutorialUseCase(
    private val repository: TutorialRepository
) {

    /**
     * Returns an onboarding tutorial
     *
     * @return tutorial or null if it shouldn't be shown or doesn't exist
     */
    suspend fun getOnboardingTutorial(): Tutorial? {
        val tutorialShouldShow = repository.getTutorialShouldShow(TutorialType.ONBOARDING)
        // Only a successful response with show == true and a non-null name loads the tutorial;
        // errors, null data or a missing name all give null.
        if (tutorialShouldShow is Response.Success && tutorialShouldShow.data?.show == true &&
            tutorialShouldShow.data?.tutorialName != null) {
            // The name was checked just above, so orEmpty() only satisfies the nullable type.
            return repository.getTutorial(tutorialShouldShow.data?.tutorialName.orEmpty())
                .peek()
        }
        return null
    }
}
