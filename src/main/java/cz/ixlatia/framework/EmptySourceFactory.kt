package cz.ixlatia.framework

import cz.ixlatia.framework.sources.LegalDocumentsCache
import org.koin.core.scope.e_2
import org.koin.core.parameter.ParametersHolder

/**
 * Needs nothing from the scope or the parameters; each call returns a new LegalDocumentsCache.
 */
class EmptySourceFactory : (e_2, ParametersHolder) -> Any {
    override fun invoke(scope: e_2, parametersHolder: ParametersHolder): Any {
        return LegalDocumentsCache()
    }
}
