/*
 * Navigates from a payment card list result. Exactly one card goes to the delete-card destination
 * with that card, two or more go to the card list, and an empty or null list navigates nowhere.
 * Returns true only while the resource is Processing.
 */
package cz.ixlatia.app.ui.profile

import com.sezamo.app.R
import cz.ixlatia.app.ui.profile.cardList.adapter.vo.PaymentCardVo
import cz.ixlatia.domain.common.Resource

class PaymentCardsResultHandler(private val fragment: UserProfileFragment) : Function1<Resource<List<PaymentCardVo?>?>, Boolean> {
    override fun invoke(resource: Resource<List<PaymentCardVo?>?>): Boolean {
        resource.data?.run {
            if (this.size == 1) {
                fragment.navController().navigate(
                    ProfileToDeleteCardDialogArgs(get(0))
                )
            } else if (this.size > 1) {

                fragment.navController().navigate(R.id.toCardList, null, null)

            }
        }
        return resource is Resource.Processing
    }
}
