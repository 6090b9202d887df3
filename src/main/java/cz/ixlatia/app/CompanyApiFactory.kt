package cz.ixlatia.app

import cz.ixlatia.api.company.CompanyApi
import cz.ixlatia.api.company.CompanyApiService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CompanyApiFactory : Lambda<CompanyApiService>(2), Function2<Scope, ParametersHolder, CompanyApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyApiService {
        val retrofit: Retrofit = scope.get()
        // Retrofit generates the CompanyApi implementation; only the CompanyApiService wrapper around it
        // is returned for injection.
        val companyApi = retrofit.create(CompanyApi::class.java)
        return CompanyApiService(companyApi)
    }
}
