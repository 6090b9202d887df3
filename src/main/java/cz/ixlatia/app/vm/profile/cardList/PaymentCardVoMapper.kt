/*
 * Converts a card-list resource into a view-object resource of the same kind, keeping Error's
 * source, message and type.
 */
package cz.ixlatia.app.vm.profile.cardList

import cz.ixlatia.app.models.PaymentCard
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

object PaymentCardVoMapper : (Resource<List<PaymentCard>>) -> Resource<List<PaymentCardVo>> {
	override fun invoke(resource: Resource<List<PaymentCard>>): Resource<List<PaymentCardVo>> =
			when (resource) {
				is Resource.Success -> {
					// Null data stays null; otherwise each card becomes a view object with false
					// as its second argument and every asterisk in the number replaced by a
					// bullet, so "**** 1234" becomes "•••• 1234".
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
					// Same conversion as the Success branch, wrapped back in Processing.
					val data = resource.data?.mapTo(ArrayList<PaymentCardVo>(resource.data?.size ?: 0)) {
						PaymentCardVo(
								it.id,
								false,
								it.issuer,
								it.logo,
								it.number.replace("*", "•")
						)
					}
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
					Resource.Error(
							resource.source,
							resource.message,
							data,
							resource.type
					)
				}
			}
}
