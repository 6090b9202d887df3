/*
 * Koin definition for TutorialViewModel that takes a tutorial key from the caller and the
 * TutorialRepository from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.tutorial.TutorialViewModel
import cz.ixlatia.framework.repositories.TutorialRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialViewModelFactory : Function2<Scope, ParametersHolder, TutorialViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): TutorialViewModel {
        // The caller must pass a String as the first parameter.
        val (tutorialKey: String) = p2
        return TutorialViewModel(tutorialKey, p1.get<TutorialRepository>())
    }

}
