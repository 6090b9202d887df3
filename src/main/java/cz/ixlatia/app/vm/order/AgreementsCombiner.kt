package cz.ixlatia.app.vm.order

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.order.AgreementItem
import cz.ixlatia.domain.model.order.Agreements
import io.reactivex.functions.BiFunction

/**
 * Joins the agreement items the screen has touched (the view model's agreements subject, which
 * AgreementsValidator fills) with the order review's agreements: an item of the review with the
 * same id takes over their checked and unchecked-mandatory flags.
 */
object AgreementsCombiner : BiFunction<List<AgreementItem>, Optional<Agreements>, Optional<Agreements>> {
    override fun apply(items: List<AgreementItem>, agreements: Optional<Agreements>): Optional<Agreements> {
        val byId = items.associateBy { it.id }
        agreements.get()?.agreementSections?.values?.forEach { section ->
            section.agreementBlocks.forEach { block ->
                block.agreementItem.forEach { item ->
                    byId[item.id]?.let {
                        item.checked = it.checked
                        item.isUncheckedMandatory = it.isUncheckedMandatory
                    }
                }
            }
        }
        return agreements
    }
}
