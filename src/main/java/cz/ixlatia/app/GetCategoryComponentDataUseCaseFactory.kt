/*
 * Koin definition that constructs GetCategoryComponentDataUseCase from scope lookups and ignores
 * any passed parameters.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CatComponentsRepository
import cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces GetCategoryComponentDataUseCase, which CategoryTreeUseCaseFactory requests; needs
 * CatComponentsRepository and ContextSource in the scope.
 */
class GetCategoryComponentDataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Lookups run in order, repository first, and a missing definition for either makes get
        // throw.
        val repository = scope.get<CatComponentsRepository>()
        val contextSource = scope.get<ContextSource>()

        // The ContextSource goes into the dispatcher parameter, and the named arguments keep that
        // mapping explicit.
        return GetCategoryComponentDataUseCase(repository = repository, dispatcher = contextSource)
    }
}
