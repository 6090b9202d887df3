/*
 * Turns module variants into their config types by copying fields straight across, without
 * checking or changing any value.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.premium.PremiumConfig

/**
 * Arguments are positional, so paths fills path and feedBackFormUrl fills feedbackFormUrl;
 * reordering MainServiceConfig's parameters would silently swap values of the same type.
 */
fun Module.MainServiceModule.toMainServiceConfig() = MainServiceConfig(enabled, name, email, termsOfUse, paths, gdpr, feedBackFormUrl, cdnBaseUrl)

fun Module.PremiumModule.toPremiumConfig() = PremiumConfig(
    enabled = enabled,
    name = name,
    email = email,
    termsOfUse = termsOfUse,
    path = path,
    promotingEnabled = promotingEnabled,
    freeExpressEnabled = freeExpressEnabled
)

/**
 * Passes only enabled and path, by position.
 */
fun Module.OnlineVoucherPremiumModule.toOnlineVoucherPremiumConfig() = OnlineVoucherPremiumConfig(enabled, path)
