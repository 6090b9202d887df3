/*
 * Shows the guest premium dialog over a started AppCompatActivity and takes it as Robolectric's
 * latest dialog. It compares the dialog's message view with the string resource, then clicks the
 * positive button and checks that the dialog no longer shows.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 94: a guest who asks for premium is told that it needs an account, and OK closes the message. */
@RunWith(RobolectricTestRunner::class)
class GuestPremiumDialogTest {

    @Test
    fun tellsTheGuestToLogInAndClosesOnOk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GuestPremiumDialog.showGuestPremiumDialog(activity)
        // Idling the main looper lets any show work that was posted to it run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast holds only if the dialog is an androidx AlertDialog; otherwise the test fails
        // here.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.guest_user_premiun_dialog_desc), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // performClick goes through the button's click listener, as a real tap would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissal may be posted to the looper, so it is idled again before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
