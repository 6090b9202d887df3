/*
 * Exposes store-config countries to the UI in two ways: a LiveData of the whole country list,
 * re-wrapped in the same resource status, and a subject holding the first available country as the
 * default choice. Each subscribes to observeStoreConfig on its own, and only the init subscription
 * is kept in disposables.
 */
package cz.ixlatia.app.vm.countryselect

import androidx.lifecycle.LiveData
import app.countries.CountriesVo
import app.countries.CountriesVo as CountryListVo
import app.countries.CountryMapper
import app.countries.CountryVo
import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.SezamoConfig
import cz.ixlatia.framework.base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import settings.TenantStore

class CountrySelectViewModel(
    val repository: StoreConfigRepository,
    val countryPreferences: TenantStore
) : BaseViewModel() {

    init {
        // Pushes the first country of every emitted config into the subject
        disposables.add(repository.observeStoreConfig()
            .doOnNext {
                // A config without data emits nothing, so the subject keeps the country it last
                // received.
                it.data?.let { config ->
                    with(CountryMapper) { config.availableCountries.first().toCountryVo() }
                }?.let { countries ->
                    countriesSubject.onNext(countries)
                }
            }
            .subscribe())
    }

    /**
     * distinctUntilChanged drops a mapped resource equal to the one before it, so an identical
     * config does not notify observers again; errors are logged before reaching fromPublisher.
     */
    val countriesState: LiveData<Resource<CountryListVo>> = cz.ixlatia.common.fromPublisher(
        (repository.observeStoreConfig()
            .map(CountryResourceMapper)).distinctUntilChanged()
            .doOnError { Logger.e(it) }
    )

    /**
     * As a BehaviorSubject it replays its latest country to each new subscriber.
     */
    val countriesSubject = BehaviorSubject.create<CountryVo>()

    object CountryResourceMapper : (Resource<SezamoConfig>) -> Resource<CountryListVo> {
        override fun invoke(resource: Resource<SezamoConfig>): Resource<CountryListVo> {
            // Countries are mapped once from the data, if any, and then re-wrapped in the same
            // status, so a Processing or Error resource still carries countries when its config
            // has data; null data gives null countries.
            val countries = resource.data?.let { with(CountryMapper) { it.availableCountries.toCountriesVo() } }
            return when (resource) {
                is Resource.Success -> Resource.Success(countries)
                is Resource.Processing -> Resource.Processing(countries)
                is Resource.Error -> Resource.Error(resource.source, resource.message, countries, resource.type)
            }
        }
    }
}
