/*
 * Builds an AbTestService for the container: the scope's Retrofit instance generates an AbTestApi
 * implementation, which is then wrapped. The parameters holder is not read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.abtest.AbTestApi
import cz.ixlatia.api.abtest.AbTestService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AbTestApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val abTestApi = scope.get<Retrofit>().create(AbTestApi::class.java)
        return AbTestService(abTestApi)
    }

}
