/*
 * Returns the added-product count to the previous screen through BuyAgainResultContract, where
 * MyOrdersFragment listens for it.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import cz.ixlatia.app.utils.setResultAndPop

internal class BuyAgainResultObserver(
    private val fragment: BuyAgainFragment
) : (Int) -> Unit {
    override fun invoke(addedProducts: Int) {
        fragment.setResultAndPop(BuyAgainResultContract(), addedProducts)
    }
}
