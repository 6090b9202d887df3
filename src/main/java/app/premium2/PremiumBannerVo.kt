/*
 * Holds a premium banner's title, optional message, icon, button text and benefits, with
 * buttonType defaulting to 1.
 */
package app.premium2

data class PremiumBannerVo(
    override val buttonType: Int = 1,
    val benefits: List<PremiumBannerBenefitVo>,
    val title: String,
    val message: String? = null,
    val icon: String,
    val buttonText: String
) : PremiumBannerItem
