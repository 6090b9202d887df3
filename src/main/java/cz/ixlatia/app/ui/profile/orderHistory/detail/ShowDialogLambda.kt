/*
 * Int callback that shows the buy-again added-to-cart dialog for that result and gives the dialog
 * a DeeplinkNavigationLambda bound to the same fragment.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import cz.ixlatia.app.ui.profile.orderHistory.BuyAgainDialog

class ShowDialogLambda(
    val fragment: OrderDetailFragment,
) : Function1<Int, Unit> {
    override fun invoke(result: Int) {
        val context = fragment.requireContext()
        BuyAgainDialog.showAddedToCartDialog(context, result, DeeplinkNavigationLambda(fragment))
    }
}
