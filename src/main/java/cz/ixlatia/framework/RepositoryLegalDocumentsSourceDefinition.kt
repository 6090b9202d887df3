package cz.ixlatia.framework

import cz.ixlatia.domain.repository.LegalDocumentsRepository
import app.legal.RepositoryLegalDocumentsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryLegalDocumentsSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Wraps the LegalDocumentsRepository in a source; LegalDocumentsLoaderDefinition builds a
     * loader from the same repository type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RepositoryLegalDocumentsSource(scope.get<LegalDocumentsRepository>())
}
