package cz.ixlatia.app

import cz.ixlatia.api.company.CompanyApiService
import cz.ixlatia.framework.sources.CompanyRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CompanySourceDefinition : Function2<Scope, ParametersHolder, CompanyRemoteSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CompanyRemoteSourceImpl {
        // The service is looked up explicitly as CompanyApiService, and the caller's parameters are not
        // read.
        return CompanyRemoteSourceImpl(
            companyService = p1.get<CompanyApiService>()
        )
    }
}
