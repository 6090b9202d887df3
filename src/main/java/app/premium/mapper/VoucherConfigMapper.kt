package app.premium.mapper

import app.landing.BannerVo
import app.landing.BenefitPrimaryVo
import app.landing.BenefitSecondaryVo
import app.landing.ButtonVo
import app.landing.HeaderVo
import app.landing.ProductListVo
import app.landing.TitleSubtitleVo
import app.list.ListIdentifiable
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.premium.BenefitType
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem

/**
 * Turns the premium landing page's items into its rows, in the server's order. The header offers
 * buying a voucher when the online-voucher premium module is on. A section's title and subtitle
 * become their own row, shown only when one of them is set.
 */
object VoucherConfigMapper {

    fun map(landingPage: List<PremiumLandingPageItem>, voucherConfig: OnlineVoucherPremiumConfig): List<ListIdentifiable> =
        landingPage.flatMap { item ->
            when (item) {
                is PremiumLandingPageItem.PremiumLandingPageItemHeader ->
                    listOf(HeaderVo(item.title, item.subtitle, item.backgroundUrl, item.iconUrl, voucherConfig.enabled))
                is PremiumLandingPageItem.PremiumLandingPageItemAbout ->
                    listOf(BannerVo(item.title, item.subtitle, item.backgroundUrl, item.started, item.beforeText, item.afterText))
                is PremiumLandingPageItem.PremiumLandingPageItemBenefits ->
                    titleOf(item.title, item.subtitle) + item.benefits.map {
                        when (item.benefitType) {
                            BenefitType.PRIMARY -> BenefitPrimaryVo(it.title.orEmpty(), it.content, it.iconUrl)
                            BenefitType.SECONDARY -> BenefitSecondaryVo(it.content, it.iconUrl)
                        }
                    }
                is PremiumLandingPageItem.PremiumLandingPageItemProductsList ->
                    titleOf(item.title, item.subtitle) + ProductListVo(item.products)
                is PremiumLandingPageItem.PremiumLandingPageItemButton -> listOf(ButtonVo(item.text, item.link))
                // No row type carries questions and answers.
                is PremiumLandingPageItem.PremiumLandingPageItemQuestionAnswers -> titleOf(item.title, item.subtitle)
            }
        }

    private fun titleOf(title: String?, subtitle: String?): List<ListIdentifiable> =
        if (title == null && subtitle == null) emptyList() else listOf(TitleSubtitleVo(title, subtitle))
}
