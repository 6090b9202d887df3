/*
 * Builds the TenantRepository for Koin from the Android context and a preferences store opened
 * under the "user_prefs_encr" name.
 */
package cz.ixlatia.app

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [settings.TenantRepository] */
object TenantRepositoryDefinition: Function2<Scope,ParametersHolder,settings.TenantRepository> {
    /**
     * androidContext throws if no Android context was registered when Koin started.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): settings.TenantRepository =
        settings.TenantRepository(scope.androidContext(), storage.PrefsImpl(
            scope.androidContext(),
            "user_prefs_encr",
        )    )
}
