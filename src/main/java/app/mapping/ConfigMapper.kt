/*
 * Builds the domain Config in one pass from the configuration response DTO, with one named
 * argument per section. Optional sections follow two patterns. Customer care, minimal prices, keys
 * and payment gateway become null when absent. Address, modules, images, homepage components and
 * auth always produce a value, using empty lists, default constructors or fixed fallbacks. Module
 * entries are dispatched on their type to the matching Module subclass, and homepage entries are
 * resolved through HomepageMapper and dropped when their type is not recognised.
 */
package app.mapping

import cz.ixlatia.api.dto.response.config.ConfigDto
import cz.ixlatia.api.dto.response.config.ModuleTypeDto
import cz.ixlatia.domain.model.config.AddressConfig
import cz.ixlatia.domain.model.config.AuthConfig
import cz.ixlatia.domain.model.config.Config
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.ImagesConfig
import cz.ixlatia.domain.model.config.Input
import cz.ixlatia.domain.model.config.Keys
import cz.ixlatia.domain.model.config.MinimalPricesConfig
import cz.ixlatia.domain.model.config.Module.BabyClubModule
import cz.ixlatia.domain.model.config.Module.ChefModule
import cz.ixlatia.domain.model.config.Module.DeliveryPointModule
import cz.ixlatia.domain.model.config.Module.MainServiceModule
import cz.ixlatia.domain.model.config.Module.MealVouchersModule
import cz.ixlatia.domain.model.config.Module.OnlineVoucherPremiumModule
import cz.ixlatia.domain.model.config.Module.PharmacyModule
import cz.ixlatia.domain.model.config.Module.PremiumModule
import cz.ixlatia.domain.model.config.Module.PrivateBrandModule
import cz.ixlatia.domain.model.config.Module.ReusableBagsModule
import cz.ixlatia.domain.model.config.Module.SeniorModule
import cz.ixlatia.domain.model.config.Module.SundaySaleModule
import cz.ixlatia.domain.model.config.Module.UnknownModule
import cz.ixlatia.domain.model.config.Module.VoucherModule
import cz.ixlatia.domain.model.config.OpenTimes
import cz.ixlatia.domain.model.config.PaymentGatewayType
import cz.ixlatia.domain.model.homepage.HomepageComponentConfig

object ConfigMapper {
    fun toConfig(dto: ConfigDto): Config = Config(
        customerCare = run {
            // A missing customer care block yields null. When it is present, each opening-time
            // entry becomes an OpenTimes with label, since and till carried over unchanged, and
            // whatsApp takes the formatted number.
            dto.customerCareDto?.let { cc ->
                CustomerCare(
                    openTimes = cc.openingTimes.map { ot ->
                        OpenTimes(
                            openDays = ot.label,
                            from = ot.since,
                            to = ot.till
                        )
                    },
                    phone = cc.phone,
                    phoneFormatted = cc.phoneFormatted,
                    email = cc.email,
                    whatsApp = cc.whatsAppFormatted
                )
            }
        },
        minimalPrices = run {
            // The order and delivery minimums each go through ProductPricesMapper.toPriceOrNull on
            // their own. The section itself is null only when the whole block is absent.
            dto.minimalPricesDto?.let { mp ->
                MinimalPricesConfig(
                    ProductPricesMapper.toPriceOrNull(mp.order),
                    ProductPricesMapper.toPriceOrNull(mp.delivery)
                )
            }
        },
        addressConfig = run {
            // Unlike the sections above, a missing address block falls back to a default
            // AddressConfig instead of null. A null or empty input list yields an empty list.
            dto.address?.let { address ->
                AddressConfig(
                    inputs = address.inputs?.takeIf { it.isNotEmpty() }?.mapNotNull {
                        // Inputs with a null or empty name are skipped, and this is what makes the
                        // non-null assertion on name below hold. For example, names "street", ""
                        // and null keep only the street input.
                        if (it.name.isNullOrEmpty()) {
                            return@mapNotNull null
                        }

                        // Every input is enabled whatever the response contains.
                        Input(
                            name = it.name!!,
                            label = it.label,
                            placeholder = it.placeholder,
                            enabled = true
                        )
                    } ?: emptyList()
                )
            } ?: AddressConfig()
        },
        lastSupportedVersion = dto.supportedVersionDto?.android,
        keys = run {
            // Keys is null when the keys block is missing, and only the welvavio value is copied.
            dto.keysDto?.let { k ->
                Keys(

                    welvavio = k.welvavio
                )
            }
        },
        modulesConfig = dto.modules?.map { m ->
            when (m.moduleType) {
                // A null modules list yields an empty list. The main service module is the only
                // one whose path is wrapped in a list, so a null path becomes an empty list rather
                // than null.
                ModuleTypeDto.MAIN_SERVICE -> MainServiceModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                    m.path?.let { listOf(it) } ?: emptyList(),
                    m.gdpr,
                    m.feedbackFormUrl,
                    m.cdnBaseUrl
                )

                ModuleTypeDto.BABY_CLUB -> BabyClubModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                    m.gdpr,
                    m.path
                )

                ModuleTypeDto.SENIOR_CLUB -> SeniorModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                    m.path
                )

                ModuleTypeDto.PRIVATE_BRAND -> PrivateBrandModule(
                    m.enabled,
                    m.name,
                    m.email,
                )
                ModuleTypeDto.CHEF -> ChefModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                )
                ModuleTypeDto.DELIVERY_POINT -> DeliveryPointModule(
                    m.enabled,
                    m.name,
                    m.email,
                )

                // Missing flags default to promoting enabled and free express disabled.
                ModuleTypeDto.PREMIUM -> PremiumModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                    m.path,
                    m.promotingEnabled ?: true,
                    m.freeExpressEnabled ?: false,
                )
                ModuleTypeDto.PHARMACY -> PharmacyModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.termsOfUse,
                    m.authorityVerifyPath,
                )
                ModuleTypeDto.VOUCHER -> VoucherModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.path,
                )
                ModuleTypeDto.ONLINE_VOUCHER_PREMIUM -> OnlineVoucherPremiumModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.path,
                )
                // Reusable bags and meal tickets carry only the enabled flag. Any type not matched
                // above becomes an UnknownModule that keeps enabled, name and email.
                ModuleTypeDto.REUSABLE_BAGS -> ReusableBagsModule(m.enabled)
                ModuleTypeDto.MEAL_TICKETS -> MealVouchersModule(m.enabled)
                ModuleTypeDto.SUNDAY_SALE -> SundaySaleModule(
                    m.enabled,
                    m.name,
                    m.email,
                    m.path,
                )
                else -> UnknownModule(
                    m.enabled,
                    m.name,
                    m.email
                )
            }
        } ?: emptyList(),
        paymentGateway = run {
            // The gateway is null when either the gateway block or its type is absent. The when
            // lists each DTO constant, so it stays exhaustive without an else.
            dto.paymentGateway?.gatewayType?.let { pg ->
                when (pg) {
                    cz.ixlatia.api.dto.response.config.PaymentGatewayTypeDto.ADYEN -> PaymentGatewayType.ADYEN
                    cz.ixlatia.api.dto.response.config.PaymentGatewayTypeDto.CSOB -> PaymentGatewayType.CSOB
                    cz.ixlatia.api.dto.response.config.PaymentGatewayTypeDto.WEBPAY -> PaymentGatewayType.WEBPAY
                    cz.ixlatia.api.dto.response.config.PaymentGatewayTypeDto.UNKNOWN -> PaymentGatewayType.UNKNOWN
                }
            }
        },
        imagesConfig = ImagesConfig(
            resizeUrl = dto.imagesConfig?.resizingUrl
        ),
        homepageComponentConfigs = dto.homepageComponents?.mapNotNull { config ->
            val product = HomepageMapper.toHomepageComponentType(config.type) ?: return@mapNotNull null
            // Entries whose type HomepageMapper cannot resolve are dropped. An entry with a
            // resolved type but no refreshTimeInMinutes gets that type's
            // defaultRefreshTimeMinutes.
            HomepageComponentConfig(
                type = product,
                refreshTimeInMinutes = config.refreshTimeInMinutes ?: product.defaultRefreshTimeMinutes,
            )
        } ?: emptyList(),
        authConfig = dto.authConfigDto.let {
            // authConfigDto is read with a plain let, so an AuthConfig is always built. With no
            // auth block the result is marketing consent off, Facebook login on, and Google and
            // guest login off.
            AuthConfig(
                marketingConsent = it?.marketingConsent ?: false,
                facebookLoginEnabled = it?.facebookLoginEnabled ?: true,
                googleLoginEnabled = it?.googleLoginEnabled ?: false,
                guestLoginEnabled = it?.guestLoginEnabled ?: false
            )
        }
    )
}
