/*
 * Rebuilds the agreement lists on the order review screen each time the provider emits. Both lists
 * are emptied and the top-section title hidden, then News items fill the primary adapter and
 * reveal the title, and Order items fill the secondary one. Other types are ignored, and a type
 * absent from the map leaves its list empty.
 */
package cz.ixlatia.app.ui.order

import agreement.Agreement.AgreementType
import app.agreement.model.ItemsByTypeProvider
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show

class AgreementsObserver(
    private val fragment: OrderReviewFragment
) : (ItemsByTypeProvider) -> Unit {

    override fun invoke(agreements: ItemsByTypeProvider) {
        val binding = fragment.binding
        binding.agreementTopSection.title.hideView()
        fragment.primaryAdapter.value.submitList(emptyList())
        fragment.secondaryAdapter.value.submitList(emptyList())
        agreements.getItemsByType().entries
            .forEach {
                // A null entry for a type counts as no items.
                val list = it.value?.getItems() ?: emptyList()
                val agreementType = it.key

                when (agreementType) {
                    AgreementType.News -> {
                        binding.agreementTopSection.title.show()
                        fragment.primaryAdapter.value.submitList(list)
                    }
                    AgreementType.Order -> {
                        fragment.secondaryAdapter.value.submitList(list)
                    }
                    else -> {}
                }
            }
    }
}
