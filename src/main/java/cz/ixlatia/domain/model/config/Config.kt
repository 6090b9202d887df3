/*
 * Holds the app's loaded configuration: contact, pricing, address, key, payment, image, homepage
 * and authentication settings, plus a list of feature modules. The module properties below are
 * computed lookups into modulesConfig. Each returns the first module of its type, or null, so
 * callers never search the list themselves.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.homepage.HomepageComponentConfig

/**
 * Several sections are nullable, but addressConfig, imagesConfig, homepageComponentConfigs and
 * authConfig have no default and must always be supplied.
 */
data class Config(
    val customerCare: CustomerCare?,
    val minimalPrices: MinimalPricesConfig?,
    val addressConfig: AddressConfig,
    val lastSupportedVersion: Int?,
    val keys: Keys?,
    val modulesConfig: List<Module>? = emptyList(),
    val paymentGateway: PaymentGatewayType?,
    val imagesConfig: ImagesConfig,
    val homepageComponentConfigs: List<HomepageComponentConfig>,
    val authConfig: AuthConfig,
) {
    /**
     * Each accessor re-filters the list on every read, with no caching; given two BabyClubModule
     * entries, only the first in list order is returned.
     */
    val babyClubModule: Module.BabyClubModule?
        get() =  modulesConfig?.filterIsInstance<Module.BabyClubModule>()?.firstOrNull()
    val chefModule: Module.ChefModule?
        get() =  modulesConfig?.filterIsInstance<Module.ChefModule>()?.firstOrNull()
    val deliveryPointsModule: Module.DeliveryPointModule?
        get() =  modulesConfig?.filterIsInstance<Module.DeliveryPointModule>()?.firstOrNull()
    val mainServiceModule: Module.MainServiceModule?
      get() =  modulesConfig?.filterIsInstance<Module.MainServiceModule>()?.firstOrNull()
    val mealVouchersModule: Module.MealVouchersModule?
        get() =  modulesConfig?.filterIsInstance<Module.MealVouchersModule>()?.firstOrNull()
    val onlineVoucherPremiumModule: Module.OnlineVoucherPremiumModule?
        get() = modulesConfig?.filterIsInstance<Module.OnlineVoucherPremiumModule>()?.firstOrNull()
    val pharmacyModule: Module.PharmacyModule?
        get() =  modulesConfig?.filterIsInstance<Module.PharmacyModule>()?.firstOrNull()
    val premiumModule: Module.PremiumModule?
        get() =  modulesConfig?.filterIsInstance<Module.PremiumModule>()?.firstOrNull()
    val privateBrandModule: Module.PrivateBrandModule?
        get() =  modulesConfig?.filterIsInstance<Module.PrivateBrandModule>()?.firstOrNull()
    val reusableBagsConfig: Module.ReusableBagsModule?
        get() =  modulesConfig?.filterIsInstance<Module.ReusableBagsModule>()?.firstOrNull()
    val seniorClubModule: Module.SeniorModule?
        get() =  modulesConfig?.filterIsInstance<Module.SeniorModule>()?.firstOrNull()
    val sundaySaleModule: Module.SundaySaleModule?
        get() =  modulesConfig?.filterIsInstance<Module.SundaySaleModule>()?.firstOrNull()
    val voucherModule: Module.VoucherModule?
        get() =  modulesConfig?.filterIsInstance<Module.VoucherModule>()?.firstOrNull()
}
