/*
 * Shows CartEmptyFragment over a bare AppCompatActivity and watches the CartStateViewModel held by
 * that activity's ViewModelProvider. The check only sees a request if the dialog writes to this
 * activity-scoped instance.
 */
package cz.ixlatia.app.ui.cart

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cz.ixlatia.app.vm.cart.CartStateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The empty-cart dialog asks before the cart is emptied; confirming hands one clear request to the
 * activity's cart state, which the cart screen turns into the clearing call.
 */
@RunWith(RobolectricTestRunner::class)
class CartEmptyFragmentTest {

    @Test
    fun confirmingAsksTheCartToEmpty() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val state = ViewModelProvider(activity)[CartStateViewModel::class.java]
        val fragment = CartEmptyFragment()
        fragment.show(activity.supportFragmentManager, null)
        // Idling lets the show transaction commit and the dialog exist before requireDialog is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.requireDialog() as AlertDialog
        assertEquals("Do you want to remove all products from your cart?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Empty cart", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // cartResult starts unset, so any later value can only come from the confirm click.
        assertNull(state.cartResult.value)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val request = state.cartResult.value
        assertNotNull(request)
        // After the click the request must still have handled set to false.
        assertEquals(false, request!!.handled)
    }
}
