/*
 * Reports a row's add button click by passing its bound product id to the adapter listener's
 * onShoppingListDeleted.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer

import android.view.View

class WhispererItemClickListener(
    private val adapter: ShoppingListWhispererAdapter,
    private val itemId: Long
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onShoppingListDeleted(itemId)
    }
}
