/*
 * Builds NavDirections for three global actions. The class cannot be instantiated from outside, so
 * all entry points live in its companion.
 */
package cz.ixlatia.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sezamo.app.R

/**
 * Global actions of the graphs: checkout, clearing the cart and the order complaint graph.
 */
class NavGraphDirections private constructor() {

    /**
     * As a data class, two directions with the same orderId compare equal. arguments builds a
     * fresh Bundle on every read, with the id stored as a Long under "orderId".
     */
    private data class ActionGlobalOrderComplaintNavGraph(val orderId: Long) : NavDirections {
        override val actionId: Int = R.id.action_global_orderComplaintNavGraph

        override val arguments: Bundle
            get() = Bundle().apply { putLong("orderId", orderId) }
    }

    companion object {
        fun actionToCheckout(): NavDirections = ActionOnlyNavDirections(R.id.actionToCheckout)

        fun actionClearCart(): NavDirections = ActionOnlyNavDirections(R.id.actionClearCart)

        fun actionGlobalOrderComplaintNavGraph(orderId: Long): NavDirections =
            ActionGlobalOrderComplaintNavGraph(orderId)
    }
}
