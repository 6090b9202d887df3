package cz.ixlatia.app

import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.repositories.impl.EmailVerificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmailVerificationRepositoryDefinition : Function2<Scope, ParametersHolder, EmailVerificationRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): EmailVerificationRepositoryImpl {
        // EmailVerificationRepositoryImpl needs only IxlatiaService from the scope; call-site
        // parameters are not read.
        return EmailVerificationRepositoryImpl(scope.get<IxlatiaService>())
    }
}
