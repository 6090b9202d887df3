package cz.ixlatia.app.vm

import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.checkout.model.ApplicationState as AppState
import app.checkout.model.UserState

import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.UserManager
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.common.ConsumableEvent as Event
import cz.ixlatia.common.logThrowableWithTag as logError
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.config.ConfigObservable as ConfigOnSubscribe
import cz.ixlatia.framework.config.CountryDatabaseSource as FirebaseConfigSource
import cz.ixlatia.framework.sources.CacheRegistry

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.Flowable

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Application-wide view model exposing the cart count, the app state, the store configuration
 * and the performance monitoring flag.
 *
 * @property cartRepository A [CartRepository] instance for accessing cart data.
 * @property configRepository A [ConfigRepository] instance for accessing configuration data.
 * @property homepageRepository A [HomepageDataRepository] instance for accessing homepage data.
 *
 * @constructor Creates a new instance of [IxlatiaViewModel].
 */
class IxlatiaViewModel(
    val cartRepository: CartRepository,
    val configRepository: ConfigRepository,
    val homepageRepository: HomepageDataRepository,
    val eventTracker: settings.HomepageSettings,
    userManager: UserManager,
    val authManager: AuthManager,
    val preferences: app.remoteconfig.RemoteConfigDefaults,
    val cartManager: CartManager,
    configSource: FirebaseConfigSource,
    val cacheHolder: ApiClientConfig,
    val sourceManager: CacheRegistry,
    val featureFlags: errors.CacheStore,
    val dispatcherProvider: app.coroutine.context.ContextSource,
    val productBasesRepository: StoreConfigRepository,
) : ViewModel(), org.koin.core.component.KoinComponent {
    /**
     * Holds the Rx subscriptions created in init, so onCleared can dispose them together.
     */
    val disposables = CompositeDisposable()

    /**
     * LATEST keeps only the newest count if the LiveData side falls behind; older counts are
     * dropped.
     */
    val cartCount = fromPublisher(
        cartManager.observeCartCount().toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    )

    /**
     * Stays at isLoading = true until the combined stream below first emits. That needs the user
     * state, cart readiness, restricted zone and restriction flag to have emitted at least once.
     */
    val appState = MutableStateFlow(AppState(isLoading = true))

    // Configuration read from the "config" node under the lower-cased config path
    val storeConfig = fromPublisher(
        Observable.create(
            ConfigOnSubscribe(
                configSource.database
                    .getReference(configSource.countryCode.lowercase(Locale.getDefault()))
                    .child("config")
            )
        )
            .onErrorReturn { Optional.empty() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .map { oConfig -> oConfig.map { this } }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
    )

    init {
        // Logged out users have no store; logged in users wait for the cart manager and then
        // report whether a store is selected
        val userState = authManager.stateSubject
            .map { authDetails -> authDetails.state != 0 }
            .switchMap { isLoggedIn ->
                if (isLoggedIn) {
                    // The store state is reported only once the cart manager reports it is
                    // initialized. switchMap drops this inner stream when the login status
                    // changes.
                    cartManager.initialized()
                        .filter { IsInitializedPredicate(it) }
                        .switchMap {
                            // An empty or non-positive store id maps to WithoutStore.
                            cartManager.observeStoreId().map { storeId -> StoreIdEnabledMapper(storeId) }
                        }
                        .map { hasStoreId -> StoreIdToStateMapper(hasStoreId) }
                } else {
                    Observable.just<UserState>(UserState.Onboarding)
                }
            }
            .distinctUntilChanged()

        // Loads the API config once at construction; session changes below trigger further loads.
        viewModelScope.launch(dispatcherProvider.getContext()) {
            configRepository.loadApiConfig()
        }

        // Drop cached data once the user is logged out
        disposables.add(
            authManager.stateSubject
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .distinctUntilChanged()
                .doOnNext { authDetails ->
                    authDetails.state.takeIf { it == 0 }?.let {
                        // State 0 (no token) means logged out, matching the userState mapping. Clearing
                        // runs on each distinct logged-out emission.
                        cacheHolder.cache?.evictAll()
                        CacheRegistry.clearCaches()
                        // and the cache database's items (the user's product data)
                        viewModelScope.launch(dispatcherProvider.getContext()) { clearDBCache() }
                    }
                }
                .doOnError { e -> timber.log.Timber.Forest.d(e.localizedMessage) }
                .subscribe()
        )

        // Reload the API config whenever a new non-blank value arrives
        disposables.add(
            userManager.countryPrefs.tenantIdSubject()
                .filter { !it.isBlank() }
                .distinctUntilChanged()
                .doOnNext { configRepository.loadApiConfig() }
                .doOnError { e -> timber.log.Timber.Forest.e(e) }
                .subscribe()
        )

        // combineLatest emits only after both sources have emitted. The default applies only if
        // the stream completes without emitting anything.
        // The user state with the required update (SezamoAuthConfigCombiner: the store config's last
        // supported version above this build's), once the config has answered.
        val updateState = Observable.combineLatest(
            userState,
            productBasesRepository.observeStoreConfig().filter { it !is Resource.Processing }.toObservable(),
            BiFunction(SezamoAuthConfigCombiner)
        )
        val appStateObservable = Observable.combineLatest(
            updateState,
            cartRepository.isCartSynced().toObservable(),
            BiFunction<AppState, Boolean, AppState> { state, ready ->
                state.copy(isReady = ready)
            }
        ).defaultIfEmpty(AppState(false, UserState.Onboarding, Event(false)))

        // Restricted only when the zone is restricted and the feature is enabled in config.
        val isRestricted = Observable.combineLatest(
            cacheHolder.isRestrictedZone,
            configRepository.restrictedZoneEnabled,
            BiFunction<Boolean, Boolean, Boolean> { isRestrictedZone, restrictedZoneEnabled ->
                isRestrictedZone && restrictedZoneEnabled
            }
        ).distinctUntilChanged()

        // Every combined state sets isLoading = false. distinctUntilChanged compares whole
        // AppState values, so an identical state is not pushed again.
        disposables.add(
            Observable.combineLatest(
                appStateObservable,
                isRestricted,
                BiFunction<AppState, Boolean, AppState> { state, restricted ->
                    state.copy(isRestricted = Event(restricted), isLoading = false)
                }
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(executors.AppExecutors.background))
                .distinctUntilChanged()
                .doOnNext { newState ->
                    viewModelScope.launch {
                        // Runs in viewModelScope, so pending updates are cancelled once the
                        // ViewModel is cleared.
                        AppStateUpdateCoroutine(this@IxlatiaViewModel, newState).run()
                    }
                }
                .subscribe()
        )
    }

    // Errors are logged and treated as enabled
    val performanceMonitoringEnabled = fromPublisher(
        (configRepository.performanceMonitoringEnabled!!
                .doOnError { logError("SKILLZ LOGGER", it) }
                .onErrorReturn { true }
                .distinctUntilChanged()).take(1
        ).toFlowable(BackpressureStrategy.LATEST)
    )

    /**
     * Releases resources associated with this ViewModel.
     */
    public override fun onCleared() {
        // After dispose, a CompositeDisposable disposes any later additions immediately.
        if (!disposables.isDisposed)   // Check if it is disposed
            disposables.dispose()
    }
}
