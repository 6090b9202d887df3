package cz.ixlatia.app

import cz.ixlatia.framework.repositories.CatComponentsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The category components' repository on its cache and remote source; parameters unused. */
object CatComponentsRepositoryDefinition : (Scope, ParametersHolder) -> CatComponentsRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CatComponentsRepositoryImpl =
        CatComponentsRepositoryImpl(scope.get(), scope.get())
}
