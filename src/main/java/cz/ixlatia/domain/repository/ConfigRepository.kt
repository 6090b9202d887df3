/*
 * Exposes app configuration in three styles: plain values, suspend functions and Observable
 * streams, plus one coroutine Flow for the main module. loadApiConfig takes and returns nothing,
 * so callers read configuration only through the other members.
 */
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
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    /**
     * The minimum OS version is a Long, while lastSupportedVersion emits an Int.
     */
    suspend fun minSupportedOSVersion(): Long
    suspend fun englishLanguageInfoEnabled(): Boolean
    val paymentGatewayType: Observable<PaymentGatewayType?>
    val authConfig: Observable<AuthConfig?>
    val customerCareConfig: Observable<CustomerCare?>
    /**
     * Optional inside the Observable lets a stream report that a value is absent, because RxJava 2
     * streams cannot emit null.
     */
    val minOrderValue: Observable<Optional<Price>?>
    val welvavioConfig: Observable<Optional<WelvavioConfig>?>
    /**
     * currencyCode is read synchronously as a non-null String, while currencyCodeRx emits a
     * nullable String.
     */
    val currencyCode: String
    val currencyCodeRx: Observable<String?>
    /**
     * Several module streams are nullable themselves, so a caller must check the Observable for
     * null before subscribing.
     */
    val mainModuleConfig: Observable<Module.MainServiceModule?>?
    val chefConfig: Observable<Module.ChefModule?>?
    val babyClubConfig: Observable<Module.BabyClubModule?>?
    val pharmacyConfig: Observable<Module.PharmacyModule?>?
    fun getHomepageComponentRefreshTime(moduleType: HomepageComponentType?): Int
    val seniorClubConfig: Observable<Module.SeniorModule?>
    suspend fun getSundaySaleConfig(): Module.SundaySaleModule?
    val mealVouchersModule: Observable<Module.MealVouchersModule?>
    val voucherModule: Observable<Module.VoucherModule?>
    val onlineVoucherPremiumConfig: Observable<Module.OnlineVoucherPremiumModule?>?
    val reusableBagsConfig: Observable<Module.ReusableBagsModule?>?
    val pickUpPointModule: Observable<Module.DeliveryPointModule?>?
    val complainPhotoUploadEnabled: Boolean
    /**
     * babyClubLoyaltyEnabled, complainPhotoUploadEnabled and chefImportFeatureEnabled are plain
     * Booleans that are read without subscribing.
     */
    val babyClubLoyaltyEnabled: Boolean
    fun loadApiConfig()
    val restrictedZoneEnabled: Observable<Boolean?>
    val performanceMonitoringEnabled: Observable<Boolean?>?
    val premiumConfig: Observable<Module.PremiumModule?>
    val addressConfig: Observable<AddressConfig?>?
    val communicationSettingsUrl: Observable<Optional<String>?>?
    val currencyConfig: Observable<CurrencyConfig?>
    val imageResizeProxyUrl: Observable<Optional<String>?>
    val pickupPointConfig: Observable<Optional<PickupPointConfig>?>?
    val lastSupportedVersion: Observable<Int?>
    /**
     * A non-null coroutine Flow, unlike the nullable Observable mainModuleConfig.
     */
    val mainModuleConfigFlow: Flow<Module.MainServiceModule?>
    val chefImportFeatureEnabled: Boolean
    val timeSlotConfig: Observable<TimeSlotConfig?>?
}
