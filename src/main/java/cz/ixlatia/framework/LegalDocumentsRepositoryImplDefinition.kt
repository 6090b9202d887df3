/*
 * Koin definition that constructs LegalDocumentsRepositoryImpl with two arguments, each resolved
 * from the scope by its declared parameter type; passed parameters are ignored.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.LegalDocumentsRepositoryImpl
import org.koin.core.scope.Scope

class LegalDocumentsRepositoryImplDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, LegalDocumentsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): LegalDocumentsRepositoryImpl =
        LegalDocumentsRepositoryImpl(scope.get(), scope.get())
}
