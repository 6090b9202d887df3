/*
 * Supplies a UserRepository2 built from the Android context and the scope's IxlatiaService. Its
 * declared result type is UserRepository2 rather than Any.
 */
package cz.ixlatia.app

import org.koin.android.ext.koin.androidContext
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.app.user.UserRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryProvider : Function2<Scope, ParametersHolder, UserRepository2> {
    /**
     * androidContext requires that the container was started with an Android context; otherwise
     * this call fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository2 {
        // context comes from scope.androidContext(), not from scope.get like api.
        return UserRepository2(
            context = scope.androidContext(),
            api = scope.get<IxlatiaService>(),
        )
    }

}
