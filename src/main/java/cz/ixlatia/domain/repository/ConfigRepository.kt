package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.config.AddressConfig
import cz.ixlatia.domain.model.config.AuthConfig
import cz.ixlatia.domain.model.config.CurrencyConfig
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.config.PaymentGatewayType
import cz.ixlatia.domain.model.config.PickupPointConfig
import cz.ixlatia.domain.model.config.TimeSlotConfig
import cz.ixlatia.domain.model.config.WelvavioConfig
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import `is`.m_2
import kotlinx.coroutines.flow.Flow

/**
 * Members come in three shapes: suspend functions, wrapped values and plain synchronous
 * properties. Changing a member's shape changes every caller.
 */
interface ConfigRepository {
    suspend fun minSupportedOSVersion(): Long
    suspend fun englishLanguageInfoEnabled(): Boolean
    val paymentGatewayType: m_2<PaymentGatewayType?>
    val authConfig: m_2<AuthConfig?>
    val customerCareConfig: m_2<CustomerCare?>
    /**
     * Both the Optional wrapper and its Price are nullable, so callers check two levels.
     */
    val minOrderValue: m_2<Optional<Price?>?>
    val welvavioConfig: m_2<Optional<WelvavioConfig?>?>
    /**
     * Read synchronously as a non-null String. currencyCodeRx below exposes a wrapped, nullable
     * counterpart, and implementations must supply both.
     */
    val currencyCode: String
    val currencyCodeRx: m_2<String?>
    val mainModuleConfig: m_2<Module.MainServiceModule?>?
    val chefConfig: m_2<Module.ChefModule?>?
    val babyClubConfig: m_2<Module.BabyClubModule?>?
    val pharmacyConfig: m_2<Module.PharmacyModule?>?
    fun getHomepageComponentRefreshTime(moduleType: HomepageComponentType?): Int
    val seniorClubConfig: m_2<Module.SeniorModule?>
    suspend fun getSundaySaleConfig(): Module.SundaySaleModule?
    val mealVouchersModule: m_2<Module.MealVouchersModule?>
    val voucherModule: m_2<Module.VoucherModule?>
    val onlineVoucherPremiumConfig: m_2<Module.OnlineVoucherPremiumModule?>?
    val reusableBagsConfig: m_2<Module.ReusableBagsModule?>?
    val pickUpPointModule: m_2<Module.DeliveryPointModule?>?
    val complainPhotoUploadEnabled: Boolean
    val babyClubLoyaltyEnabled: Boolean
    /**
     * Returns Unit, so nothing it loads reaches the caller directly.
     */
    fun loadApiConfig()
    val restrictedZoneEnabled: m_2<Boolean?>
    val performanceMonitoringEnabled: m_2<Boolean?>?
    val premiumConfig: m_2<Module.PremiumModule?>
    val addressConfig: m_2<AddressConfig?>?
    val communicationSettingsUrl: m_2<Optional<String?>?>?
    val currencyConfig: m_2<CurrencyConfig?>
    val imageResizeProxyUrl: m_2<Optional<String?>?>
    val pickupPointConfig: m_2<Optional<PickupPointConfig?>?>?
    val lastSupportedVersion: m_2<Int?>
    val mainModuleConfigFlow: Flow<Module.MainServiceModule?>
    val chefImportFeatureEnabled: Boolean
    val timeSlotConfig: m_2<TimeSlotConfig?>?
}
