/*
 * Premium deal list item holding an id, title, content, label, link and product info, identified
 * by the profile premium deal section type unless another is passed.
 */
package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.ProfileSectionType
import cz.ixlatia.domain.model.homepage.ProductInfo

data class PremiumDealVo(
    val premiumDealId: Int,
    val title: String, val content: String,
    val label: String,
    val url: String,
    val products: List<ProductInfo>,
    val itemType: Identifiable = ProfileSectionType.PROFILE_PREMIUM_DEAL
) : ListIdentifiable {
    override fun getIdentity() = itemType
}
