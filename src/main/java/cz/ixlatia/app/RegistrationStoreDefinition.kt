/*
 * Wraps a PrefsImpl, opened on the scope's Context under the fixed name registration_encr, in a
 * new ExpiringStore each time invoke runs.
 */
package cz.ixlatia.app

import android.content.Context
import settings.ExpiringStore
import storage.PrefsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegistrationStoreDefinition : Function2<Scope, ParametersHolder, ExpiringStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ExpiringStore {
        return ExpiringStore(PrefsImpl(scope.get<Context>(), "registration_encr"))
    }
}
