package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.tap
import testing.typeInto
import java.time.Duration

/**
 * Topping up credit with meal vouchers (job 87): the screen, with the app's own Koin (signed in at
 * the backend stand-in),
 * lists the backend's voucher providers; on a phone-sized window, a tap on the web-paid provider's
 * card, an amount typed and the conditions ticked, the pay button opens the provider's payment page
 * that the backend answered.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w1080dp-h1920dp")
class MealVouchersFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun paysTheTopUpOnTheProvidersPage() {
        val (host, pay) = aTopUpOf300OnTheProvidersPage("meal@example.com", 87)
        tap(pay)
        idleUntil { host.navController.currentDestination?.id == R.id.sodexoPayment }

        val url = host.navController.currentBackStackEntry!!.arguments!!.getString("paymentUrl")!!
        assertTrue(url, url.startsWith(backend.stub.url()) && url.contains("/pay/sodexo/") && url.contains("amount=300"))
        assertEquals(R.id.sodexoPayment, host.navController.currentDestination!!.id)
    }

    @Test
    fun anAmountWithADecimalCommaTurnsThePayButtonOff() {
        val (host, pay) = aTopUpOf300OnTheProvidersPage("meal.comma@example.com", 88)

        // "12,5" is no number the amount can hold: the screen stays and there is nothing to pay.
        typeInto(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.creditAmountInput)!!, "12,5")
        assertFalse(pay.isEnabled)
    }

    /** The customer signed in opens the meal vouchers, picks the provider paid on its own page, types 300 and agrees to the conditions: pay is on. */
    private fun aTopUpOf300OnTheProvidersPage(email: String, userId: Long): Pair<NavHostFragment, Button> {
        signedIn(backend.stub, email, userId)
        val host = hostGraph(R.id.mealVouchers, plain = listOf(R.id.sodexoPayment))
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.providersList)!!
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }

        // The backend lists the Adyen-paid vouchers first, then the provider paid on its own page.
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.providerCard)!!)
        typeInto(view.findViewById<View>(R.id.creditAmountInput)!!, "300")
        tap(view.findViewById<View>(R.id.checkConditions)!!)
        val pay = view.findViewById<Button>(R.id.payButton)!!
        assertTrue(pay.isEnabled)
        return host to pay
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("timed out", done())
    }
}
