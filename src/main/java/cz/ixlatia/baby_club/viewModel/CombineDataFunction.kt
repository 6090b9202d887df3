/*
 * Combines five resources into the landing page UI state. It takes the page's component order,
 * puts a header first, and turns each component into zero or more items using the matching
 * resource. It then flattens the result and copies it into the view model's current state.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Benefits
import cz.ixlatia.domain.model.Child
import cz.ixlatia.domain.model.Component
import cz.ixlatia.domain.model.LandingPage
import cz.ixlatia.domain.model.Savings
import cz.ixlatia.domain.model.premium.PremiumDeal
import registration.LandingPageUiState
import items.ComponentItem
import items.ComponentMapper

class CombineDataFunction(
    private val viewModel: LandingPageViewModel
) : suspend (Resource<LandingPage>, Resource<List<PremiumDeal>>, Resource<List<Child>>, Resource<Benefits>, Resource<Savings>) -> LandingPageUiState {
    override suspend operator fun invoke(
        landingPageResource: Resource<LandingPage>,
        premiumDealsResource: Resource<List<PremiumDeal>>,
        childrenResource: Resource<List<Child>>,
        benefitsResource: Resource<Benefits>,
        savingsResource: Resource<Savings>,
    ): LandingPageUiState {

        // If the page data or its components are null, this is null. In that case landingPage
        // becomes null. toMutableList copies the list, so adding the header leaves the page's own
        // list unchanged.
        val orderedComponents = landingPageResource
            .data
            ?.components
            ?.toMutableList()
            ?.apply {
                // For example, [CLUB_BENEFITS, CLUB_SAVINGS] becomes [BABY_CLUB_HEADER,
                // CLUB_BENEFITS, CLUB_SAVINGS].
                add(index = 0, element = Component.BABY_CLUB_HEADER)
            }

        // Components without data are skipped; stays null when the page has no components
        val landingPageList = orderedComponents?.mapNotNull { component ->
            when (component) {
                // This branch runs only when orderedComponents exists, and that requires non-null
                // page data.
                Component.BABY_CLUB_HEADER ->
                    listOf(
                        ComponentItem.HeaderItem(
                            isRegistered = landingPageResource.data!!.member
                        )
                    )

                Component.CLUB_BENEFITS ->
                    benefitsResource.data?.let { ComponentMapper.mapBenefits(it) }

                Component.CLUB_SAVINGS ->
                    savingsResource.data?.let { ComponentMapper.mapSavings(it) }

                // Each deal becomes its own item, so an empty deal list adds nothing.
                Component.CLUB_DISCOUNTS ->
                    premiumDealsResource.data?.map { ComponentMapper.mapPremiumDeal(it) }

                // The children item is always added. Missing data gives an empty list rather than
                // skipping the item.
                Component.CLUB_CHILDREN ->
                    listOf(
                        ComponentItem.ChildrenItem(
                            children = childrenResource.data ?: emptyList()
                        )
                    )

                Component.CLUB_MANAGEMENT ->
                    listOf(ComponentItem.ManagementItem(landingPageResource.data!!.member))
                else -> null
            }
        }?.flatten()

        // The current value is read at call time. Every field except landingPage is kept as it is.
        return viewModel.uiStateFlow.value.copy(
            landingPage = landingPageList
        )
    }
}
