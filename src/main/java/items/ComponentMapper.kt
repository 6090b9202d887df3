package items

import cz.ixlatia.domain.model.Benefits
import cz.ixlatia.domain.model.Savings
import cz.ixlatia.domain.model.premium.PremiumDeal

/** The landing page's sections as their rows. */
object ComponentMapper {
    /** The benefits' header, then a row per benefit. */
    fun mapBenefits(benefits: Benefits): List<ComponentItem> =
        listOf(ComponentItem.BenefitsHeaderItem(benefits.title, benefits.subtitle)) +
            benefits.benefits.map { ComponentItem.BabyBenefitItem(it.icon, it.title, it.content) }

    /** The savings' header, a row per saving (its amount beside its description), then the disclaimer. */
    fun mapSavings(savings: Savings): List<ComponentItem> =
        listOf(ComponentItem.SavingsHeaderItem(savings.title, savings.subtitle)) +
            savings.savings.map { ComponentItem.SavingItem(it.description, it.title) } +
            ComponentItem.SavingsFooterItem(savings.disclaimer)

    fun mapPremiumDeal(deal: PremiumDeal): ComponentItem =
        ComponentItem.DealsItem(deal.title, deal.content, deal.label, deal.url, deal.productIds)
}
