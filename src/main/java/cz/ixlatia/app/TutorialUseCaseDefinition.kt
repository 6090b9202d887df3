/*
 * Builds a TutorialUseCase from the scope's unqualified TutorialRepository and ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.framework.repositories.TutorialRepository
import cz.ixlatia.framework.usecases.tutorial.TutorialUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TutorialUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * TutorialRepository resolves before ContextSource; a missing binding throws from Koin, and
     * runtime parameters are ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = TutorialUseCase(
        scope.get<TutorialRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
