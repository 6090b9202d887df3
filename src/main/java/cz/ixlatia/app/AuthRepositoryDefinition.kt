/*
 * Koin definition for AuthRepository. It is backed by an AuthApi service that the Retrofit
 * instance registered under the retrofit_auth qualifier creates.
 */
package cz.ixlatia.app

import cz.ixlatia.app.auth.AuthApi
import cz.ixlatia.app.auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
    /**
     * The qualifier selects a separately registered Retrofit, so resolution fails if no Retrofit
     * carries that name.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthRepository =

        AuthRepository(
            p1.get<Retrofit>(named("retrofit_auth")).create(AuthApi::class.java)
        )
}
