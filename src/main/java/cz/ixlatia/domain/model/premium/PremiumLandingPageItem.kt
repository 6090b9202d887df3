/*
 * Models a premium landing page as a closed set of section types, each an immutable data class
 * holding only the text, image URLs or lists that section shows. Because the base class is sealed,
 * a when expression over an item can cover every section without an else branch.
 */
package cz.ixlatia.domain.model.premium

sealed class PremiumLandingPageItem {
    data class PremiumLandingPageItemHeader(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val backgroundUrl: String,
    ) : PremiumLandingPageItem()

    data class PremiumLandingPageItemAbout(
        val title: String,
        val subtitle: String,
        val backgroundUrl: String,
        val started: Boolean,
        val beforeText: String,
        val afterText: String,
    ) : PremiumLandingPageItem()

    /**
     * Title and subtitle may be null here, unlike in the header and about sections.
     */
    data class PremiumLandingPageItemBenefits(
        val title: String?,
        val subtitle: String?,
        val benefitType: BenefitType,
        val benefits: List<Benefit>,
    ) : PremiumLandingPageItem()

    /**
     * Products are given as Long values, not as embedded product objects.
     */
    data class PremiumLandingPageItemProductsList(
        val title: String?,
        val subtitle: String?,
        val products: List<Long>,
    ) : PremiumLandingPageItem()

    data class PremiumLandingPageItemButton(
        val text: String,
        val link: String,
    ) : PremiumLandingPageItem()

    data class PremiumLandingPageItemQuestionAnswers(
        val title: String?,
        val subtitle: String?,
        val questions: List<QuestionAnswer>,
    ) : PremiumLandingPageItem()
}
