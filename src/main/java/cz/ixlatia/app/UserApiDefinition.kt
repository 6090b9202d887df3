package cz.ixlatia.app

import cz.ixlatia.api.UserApi
import cz.ixlatia.api.UserService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserApiDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Retrofit generates the UserCreditApi implementation, and only the UserService wrapper around
        // it is returned.
        val api = scope.get<Retrofit>(Retrofit::class, null, null).create(cz.ixlatia.api.UserCreditApi::class.java)
        return UserService(api)
    }
}
