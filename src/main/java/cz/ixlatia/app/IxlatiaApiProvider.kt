package cz.ixlatia.app

import cz.ixlatia.api.MobileApi
import cz.ixlatia.api.IxlatiaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object IxlatiaApiProvider : (Scope, ParametersHolder) -> IxlatiaService {
    override fun invoke(scope: Scope, params: ParametersHolder): IxlatiaService {
        // MobileApi is created by the Retrofit bound in the scope, then wrapped in IxlatiaService.
        val api: MobileApi = scope.get<Retrofit>().create(MobileApi::class.java)
        return IxlatiaService(api)
    }
}
