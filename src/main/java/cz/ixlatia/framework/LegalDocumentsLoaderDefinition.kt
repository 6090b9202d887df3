/*
 * Creates a LegalDocumentsLoaderImpl around the LegalDocumentsRepository taken from the Koin
 * scope; the same repository type also backs RepositoryLegalDocumentsSourceDefinition.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.repository.LegalDocumentsRepository
import app.legal.LegalDocumentsLoaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LegalDocumentsLoaderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LegalDocumentsLoaderImpl(
        scope.get<LegalDocumentsRepository>()
    )
}
