package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.repositories.impl.SavedCardsRepositoryImpl] */
class SavedCardsRepositoryDefinition: Function2<Scope,ParametersHolder,cz.ixlatia.app.repositories.impl.SavedCardsRepositoryImpl> {
    /**
     * Needs a IxlatiaService defined in this scope, or scope.get throws. The passed parameters are
     * ignored.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.app.repositories.impl.SavedCardsRepositoryImpl = 
        cz.ixlatia.app.repositories.impl.SavedCardsRepositoryImpl(scope.get<IxlatiaService>()    )
}
