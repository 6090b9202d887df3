/*
 * Koin definition function that returns a new LegalDocumentsCache on each call, reading neither
 * the scope nor the parameters.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.sources.LegalDocumentsCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LegalDocumentsCacheFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return LegalDocumentsCache()
    }
}
