/*
 * Maps a card-list resource to the view-object form that PaymentCardListViewModel puts on
 * resultState, keeping the resource kind so Success, Processing and Error each map to themselves.
 * The card conversion is repeated in all three branches, so a change to one card field must be
 * made in each of them.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.models.PaymentCard
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

object PaymentCardVoResourceMapper : (Resource<List<PaymentCard>>) -> Resource<List<PaymentCardVo>> {
    override fun invoke(resource: Resource<List<PaymentCard>>): Resource<List<PaymentCardVo>> =
            when (resource) {
                is Resource.Success -> {
                    // The list is presized to the card count, and null data stays null. A card
                    // numbered "****1234" yields "••••1234", with false passed as the second
                    // argument.
                    val data = resource.data?.mapTo(ArrayList<PaymentCardVo>(resource.data?.size ?: 0)) {
                        PaymentCardVo(
                                it.id,
                                false,
                                it.issuer,
                                it.logo,
                                it.number.replace("*", "•")
                        )
                    }
                    Resource.Success(data)
                }
                is Resource.Processing -> {
                    val data = resource.data?.mapTo(ArrayList<PaymentCardVo>(resource.data?.size ?: 0)) {
                        PaymentCardVo(
                                it.id,
                                false,
                                it.issuer,
                                it.logo,
                                it.number.replace("*", "•")
                        )
                    }
                    // Processing keeps its partial data converted the same way, so a list shown
                    // while loading looks like the final one.
                    Resource.Processing(data)
                }
                is Resource.Error -> {
                    val data = resource.data?.mapTo(ArrayList<PaymentCardVo>(resource.data?.size ?: 0)) {
                        PaymentCardVo(
                                it.id,
                                false,
                                it.issuer,
                                it.logo,
                                it.number.replace("*", "•")
                        )
                    }
                    // Source, message and type pass through unchanged; only the data is converted.
                    Resource.Error(
                            resource.source,
                            resource.message,
                            data,
                            resource.type
                    )
                }
            }

}
