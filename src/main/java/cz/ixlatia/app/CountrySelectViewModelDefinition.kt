/*
 * Koin definition that builds a CountrySelectViewModel from the scope's StoreConfigRepository and
 * TenantStore and returns it typed as that view model.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.app.vm.countryselect.CountrySelectViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import settings.TenantStore

class CountrySelectViewModelDefinition : Lambda<CountrySelectViewModel>(2), Function2<Scope, ParametersHolder, CountrySelectViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CountrySelectViewModel {
        // The store config repository must come first and the tenant store second, matching the
        // constructor order; no definition parameters are used.
        return CountrySelectViewModel(
            scope.get<StoreConfigRepository>(StoreConfigRepository::class, null, null),
            scope.get<TenantStore>(TenantStore::class, null, null)
        )
    }
}
