/*
 * Builds a SavedCardsHolderUseCase around the unqualified SavedCardsRepository obtained from the
 * Koin scope it is invoked with.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.SavedCardsRepository
import cz.ixlatia.app.useCase.SavedCardsHolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type directly, returning Any.
 */
internal class SavedCardsHolderUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds SavedCardsHolderUseCase; parameters in holder cannot replace the resolved
     * SavedCardsRepository.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = SavedCardsHolderUseCase(
        scope.get<SavedCardsRepository>(null, null)
    )
}
