package cz.ixlatia.app

import cz.ixlatia.api.ApiService
import cz.ixlatia.app.user.UserRepository2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // referrerPreferences comes from androidx.activity.r_2.i(scope), not from scope.get like
        // apiService.
        return UserRepository2(
            referrerPreferences = androidx.activity.r_2.i(scope),
            apiService = scope.get<ApiService>(),
        )
    }

}
