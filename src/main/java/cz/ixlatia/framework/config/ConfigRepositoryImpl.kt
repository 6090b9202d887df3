/*
 * Serves the app's configuration from two places. One is the API config from
 * ApiConfigRemoteSource, read through selector functions. The other is single Remote Config
 * values, read by key from ConfigRemoteSource. Observable members are built anew on each property
 * read, and most wrap the config stream, so they emit for each config that stream yields. Flag
 * members either return the value at the moment of the call or read it through
 * Observable.fromCallable, which reads on subscription. The currency comes from the environment
 * constants, not from either source.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.config.AddressConfig
import cz.ixlatia.domain.model.config.AuthConfig
import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.domain.model.config.CurrencyConfig
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.EnvironmentConstants
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.config.PaymentGatewayType
import cz.ixlatia.domain.model.config.PickupPointConfig
import cz.ixlatia.domain.model.config.TimeSlotConfig
import cz.ixlatia.domain.model.config.WelvavioConfig
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.source.ApiConfigRemoteSource
import cz.ixlatia.domain.source.ConfigRemoteSource
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.runBlocking

/**
 * The API config (through [ApiConfigRemoteSource]) read through the selectors of this package, and
 * the flags of Remote Config (through [ConfigRemoteSource]).
 */
class ConfigRepositoryImpl(
    private val apiConfigRemoteSource: ApiConfigRemoteSource,
    private val configRemoteSource: ConfigRemoteSource,
    private val environmentConstants: EnvironmentConstants,
) : ConfigRepository {

    /** The loaded API configs; nothing is emitted before the first one. */
    private val configs: Observable<Config>
        get() = apiConfigRemoteSource.getConfig().flatMapMaybe { Maybe.fromCallable { it.get() } }

    /** The selector's part of each config; a config without that part emits nothing. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> select(selector: (Config) -> Any?): Observable<T?> =
        configs.flatMapMaybe { config -> Maybe.fromCallable { selector(config) as T? } }

    /**
     * A suspending read straight from Remote Config by key; no API config is involved.
     */
    override suspend fun minSupportedOSVersion(): Long = configRemoteSource.getLongValue(MIN_SUPPORTED_OS_VERSION)

    override suspend fun englishLanguageInfoEnabled(): Boolean =
        configRemoteSource.getBooleanValue(ENGLISH_LANGUAGE_INFO_ENABLED)

    /**
     * Each select-based getter builds a new chain over configs on every property read. The
     * selector runs once for each config the chain receives.
     */
    override val paymentGatewayType: Observable<PaymentGatewayType?>
        get() = select(PaymentGatewaySelector)
    override val authConfig: Observable<AuthConfig?>
        get() = select(AuthConfigSelector)
    override val customerCareConfig: Observable<CustomerCare?>
        get() = select(CustomerCareSelector)
    /**
     * map keeps configs that have no minimum: a null price becomes an empty Optional, so
     * subscribers still get an emission instead of nothing.
     */
    override val minOrderValue: Observable<Optional<Price>?>
        get() = configs.map { (MinimalPricesOrderSelector(it) as Price?).toOptional() }
    /**
     * The selector is built from this config's welvavio keys and then applied to the same config.
     */
    override val welvavioConfig: Observable<Optional<WelvavioConfig>?>
        get() = configs.map { (WelvavioConfigSelector(it.keys?.welvavio)(it) as WelvavioConfig?).toOptional() }
    /**
     * Fixed per build environment. currencyCodeRx and currencyConfig wrap this one value and emit
     * it once, then complete.
     */
    override val currencyCode: String
        get() = environmentConstants.DEFAULT_CURRENCY
    override val currencyCodeRx: Observable<String?>
        get() = Observable.just(currencyCode)
    override val mainModuleConfig: Observable<Module.MainServiceModule?>
        get() = select(MainServiceModuleSelector)
    override val chefConfig: Observable<Module.ChefModule?>
        get() = select(ChefModuleSelector)
    override val babyClubConfig: Observable<Module.BabyClubModule?>
        get() = select(BabyClubModuleSelector)
    override val pharmacyConfig: Observable<Module.PharmacyModule?>
        get() = select(PharmacyModuleSelector)

    /** The refresh time the API config gives the type, else the type's default (0 without a type). */
    override fun getHomepageComponentRefreshTime(moduleType: HomepageComponentType?): Int {
        // runBlocking blocks the calling thread for as long as configLazy suspends.
        val config = runBlocking { apiConfigRemoteSource.configLazy() }
        // The first entry whose type equals moduleType wins. For example, an entry with 15 minutes
        // returns 15, and a type with no entry returns its defaultRefreshTimeMinutes. A null
        // moduleType with no null-typed entry returns 0.
        return config?.homepageComponentConfigs?.firstOrNull { it.type == moduleType }?.refreshTimeInMinutes
            ?: moduleType?.defaultRefreshTimeMinutes ?: 0
    }

    override val seniorClubConfig: Observable<Module.SeniorModule?>
        get() = select(SeniorClubModuleSelector)
    /**
     * Null when no config is loaded or when the config has no Sunday sale module.
     */
    override suspend fun getSundaySaleConfig(): Module.SundaySaleModule? =
        apiConfigRemoteSource.configLazy()?.sundaySaleModule
    override val mealVouchersModule: Observable<Module.MealVouchersModule?>
        get() = select(MealVouchersModuleSelector)
    override val voucherModule: Observable<Module.VoucherModule?>
        get() = select(VoucherModuleSelector)
    override val onlineVoucherPremiumConfig: Observable<Module.OnlineVoucherPremiumModule?>
        get() = select(OnlineVoucherPremiumModuleSelector)
    override val reusableBagsConfig: Observable<Module.ReusableBagsModule?>
        get() = select(ReusableBagsConfigSelector)
    override val pickUpPointModule: Observable<Module.DeliveryPointModule?>
        get() = select(DeliveryPointsModuleSelector)
    /**
     * Read on every property access, with no subscription involved.
     */
    override val complainPhotoUploadEnabled: Boolean
        get() = configRemoteSource.getBooleanValue(COMPLAIN_PHOTO_UPLOAD_ENABLED)
    override val babyClubLoyaltyEnabled: Boolean
        get() = configRemoteSource.getBooleanValue(BABY_CLUB_LOYALTY_ENABLED)

    override fun loadApiConfig() = apiConfigRemoteSource.loadApiConfig()

    /**
     * The identity map only widens the element type to the nullable Boolean the interface
     * declares.
     */
    override val restrictedZoneEnabled: Observable<Boolean?>
        get() = configRemoteSource.getBooleanValueRx(RESTRICTED_ZONE_ENABLED).map { it }
    override val performanceMonitoringEnabled: Observable<Boolean?>
        get() = configRemoteSource.getBooleanValueRx(PERFORMANCE_MONITORING_ENABLED).map { it }
    override val premiumConfig: Observable<Module.PremiumModule?>
        get() = select(PremiumModuleSelector)
    override val addressConfig: Observable<AddressConfig?>
        get() = select(AddressConfigSelector)

    /** The page's address: a Remote Config value (empty when none is given). */
    override val communicationSettingsUrl: Observable<Optional<String>?>
        get() = Observable.fromCallable { configRemoteSource.getStringValue(COMMUNICATION_SETTINGS_URL).toOptional() }
    /**
     * Built only from the environment currency, so it never depends on the API config.
     */
    override val currencyConfig: Observable<CurrencyConfig?>
        get() = Observable.just(CurrencyConfig(currencyCode))
    /**
     * A config without a resize URL emits an empty Optional instead of being skipped.
     */
    override val imageResizeProxyUrl: Observable<Optional<String>?>
        get() = configs.map { (ImagesResizeUrlSelector(it) as String?).toOptional() }
    /**
     * The selector already returns an Optional; the cast only restores its element type.
     */
    @Suppress("UNCHECKED_CAST")
    override val pickupPointConfig: Observable<Optional<PickupPointConfig>?>
        get() = configs.map { PickupPointSelector(it) as Optional<PickupPointConfig> }
    override val lastSupportedVersion: Observable<Int?>
        get() = select(LastSupportedVersionSelector)
    /**
     * Casting to a non-null element type suits asFlow. The select chain never emits null, because
     * a Maybe.fromCallable that returns null completes empty.
     */
    override val mainModuleConfigFlow: Flow<Module.MainServiceModule?>
        get() = (mainModuleConfig as Observable<Module.MainServiceModule>).asFlow()
    override val chefImportFeatureEnabled: Boolean
        get() = configRemoteSource.getBooleanValue(CHEF_IMPORT_FEATURE_ENABLED)

    /** Whether the slot screen offers to remove restricted products: a Remote Config flag. */
    override val timeSlotConfig: Observable<TimeSlotConfig?>
        get() = Observable.fromCallable { TimeSlotConfig(configRemoteSource.getBooleanValue(REMOVING_PRODUCTS_ENABLED)) }

    /**
     * Each key is read by exactly one member above.
     */
    companion object {
        // Remote Config keys: the code names none, so each is formed from its member's name.
        const val RESTRICTED_ZONE_ENABLED = "restricted_zone_enabled"
        const val PERFORMANCE_MONITORING_ENABLED = "performance_monitoring_enabled"
        const val ENGLISH_LANGUAGE_INFO_ENABLED = "english_language_info_enabled"
        const val MIN_SUPPORTED_OS_VERSION = "min_supported_os_version"
        const val COMPLAIN_PHOTO_UPLOAD_ENABLED = "complain_photo_upload_enabled"
        const val BABY_CLUB_LOYALTY_ENABLED = "baby_club_loyalty_enabled"
        const val CHEF_IMPORT_FEATURE_ENABLED = "chef_import_feature_enabled"
        const val COMMUNICATION_SETTINGS_URL = "communication_settings_url"
        const val REMOVING_PRODUCTS_ENABLED = "removing_products_enabled"
    }
}
