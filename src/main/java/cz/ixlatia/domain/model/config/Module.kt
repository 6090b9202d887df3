/*
 * Models module configuration as a closed set of immutable data classes, each holding an enabled
 * flag, an optional name and email, and its own extra settings. Every subclass passes its flag,
 * name and email to the Module constructor and overrides isEnabled to return its own enabled
 * property. Because these values are immutable, the base getter and each override always give the
 * same result. Because Module is sealed, a when over it can cover every variant exhaustively.
 */
package cz.ixlatia.domain.model.config

sealed class Module(
    private val enabled: Boolean?,
    open val name: String?,
    open val email: String?,
) {

    /**
     * Returns the flag given to the constructor. It is typed Boolean? so that the nullable-flag
     * modules fit, even where a subclass declares a non-null flag.
     */
    open val isEnabled: Boolean?
        get() = enabled

    /**
     * Has no name or email: it passes null for both and does not override them. Its flag is a
     * non-null Boolean that defaults to false.
     */
    data class MealVouchersModule(val enabled: Boolean = false) : Module(enabled, null, null) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * Unlike every other module, it defaults to enabled (true) when no flag is supplied. An
     * explicit null is still accepted and is returned by isEnabled as null.
     */
    data class ReusableBagsModule(val enabled: Boolean? = true) : Module(enabled, null, null) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class PrivateBrandModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class ChefModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class PharmacyModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
        val authorityVerifyPath: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * The flag here is non-null, so isEnabled never returns null for this module, even though its
     * type allows it.
     */
    data class BabyClubModule(
        val enabled: Boolean = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
        val gdpr: String? = null,
        val path: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class DeliveryPointModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * Has the same shape as OnlineVoucherPremiumModule below, with a non-null flag defaulting to
     * false and an optional path.
     */
    data class VoucherModule(
        val enabled: Boolean = false,
        override val name: String? = null,
        override val email: String? = null,
        val path: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class OnlineVoucherPremiumModule(
        val enabled: Boolean = false,
        override val name: String? = null,
        override val email: String? = null,
        val path: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class SeniorModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
        val path: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    data class SundaySaleModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
        val deeplink: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * The default for paths is an empty list rather than null, so callers can iterate it without a
     * null check when no paths were configured.
     */
    data class MainServiceModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
        val paths: List<String> = listOf(),
        val gdpr: String? = null,
        val feedBackFormUrl: String? = null,
        val cdnBaseUrl: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * Holds only the flag, name and email shared by all modules, with no module-specific settings.
     */
    data class UnknownModule(
        val enabled: Boolean? = false,
        override val name: String? = null,
        override val email: String? = null,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }

    /**
     * The two extra flags have different defaults: promotingEnabled is true and freeExpressEnabled
     * is false unless given. Data-class equals and copy include both flags alongside enabled.
     */
    data class PremiumModule(
        val enabled: Boolean = false,
        override val name: String? = null,
        override val email: String? = null,
        val termsOfUse: String? = null,
        val path: String? = null,
        val promotingEnabled: Boolean = true,
        val freeExpressEnabled: Boolean = false,
    ) : Module(enabled, name, email) {
        override val isEnabled: Boolean?
            get() = enabled
    }
}
