package cz.ixlatia.app

import cz.ixlatia.api.company.CompanyApi
import cz.ixlatia.api.company.CompanyApi2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CompanyApiFactory : Lambda<CompanyApi2>(2), Function2<Scope, ParametersHolder, CompanyApi2> {
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyApi2 {
        val retrofit: Retrofit = scope.get()
        // Retrofit generates the CompanyApi implementation; only the CompanyApi2 wrapper around it
        // is returned for injection.
        val companyApi = retrofit.create(CompanyApi::class.java)
        return CompanyApi2(companyApi)
    }
}
