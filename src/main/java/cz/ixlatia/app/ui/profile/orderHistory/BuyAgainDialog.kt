/*
 * Shows a confirmation dialog after items were added to the cart again, with a message pluralized
 * by the item count, a close button that only dismisses, and a show-cart button that runs the
 * caller's callback.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.sezamo.app.R

object BuyAgainDialog {
    
    fun showAddedToCartDialog(context: Context, count: Int, onShowCart: () -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.buy_again_items_added_to_cart_title)
        // The count is passed twice: once to pick the plural form and once to fill the number
        // placeholder in the text.
        builder.setMessage(context.getResources().getQuantityString(R.plurals.buy_again_items_added_to_cart, count, count))
        val dialog = builder.setPositiveButton(R.string.bt_close, null).setNegativeButton(R.string.buy_again_show_cart) { _, _ -> onShowCart() }.create()
        dialog.show()
        // Dialog buttons exist only after show(), so the button lookup must follow it.
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val window = dialog.getWindow()
        window?.getDecorView()
    }
    
}
