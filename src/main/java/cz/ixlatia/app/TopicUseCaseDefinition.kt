package cz.ixlatia.app

import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.app.useCase.ConfigHolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TopicUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds ConfigHolderUseCase; parameters in holder cannot replace the resolved
     * SavedCardsRepository.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = ConfigHolderUseCase(
        scope.get<SavedCardsRepository>(null, null)
    )
}
