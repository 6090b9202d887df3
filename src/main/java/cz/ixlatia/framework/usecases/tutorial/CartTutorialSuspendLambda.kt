package cz.ixlatia.framework.usecases.tutorial

import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.domain.model.tutorial.TutorialType
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block loading the shopping cart tooltip tutorial if it should be shown.
 *
 * @param tutorialUseCase cart tutorial use case
 */
class CartTutorialSuspendLambda(
    private val tutorialUseCase: TutorialUseCase,
) : suspend (CoroutineScope) -> Tutorial? {

    override suspend operator fun invoke(scope: CoroutineScope): Tutorial? {
        // A missing show flag means no tooltip, so null is returned.
        val showTutorial = tutorialUseCase.tutorialRepository
            .getTutorialShouldShow(TutorialType.SHOPPING_CART_TOOLTIP).peek() ?: return null
        // Both the show flag and a tutorial name are required; the name check is what lets the
        // next line assert non-null.
        if (!showTutorial.show || showTutorial.tutorialName == null) {
            return null
        }
        return tutorialUseCase.tutorialRepository.getTutorial(showTutorial.tutorialName!!).peek()
    }
}
