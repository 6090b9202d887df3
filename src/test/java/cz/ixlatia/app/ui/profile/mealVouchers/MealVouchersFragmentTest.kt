package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import java.time.Duration

/**
 * Topping up credit with meal vouchers (job 87): the screen, with the app's own Koin (signed in at
 * the backend stand-in),
 * lists the backend's voucher providers; choosing the web-paid provider with an amount and the
 * conditions accepted opens the provider's payment page that the backend answered.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MealVouchersFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun paysTheTopUpOnTheProvidersPage() {
        signedIn(backend.stub, "meal@example.com", 87)
        val host = hostGraph(R.id.mealVouchers, plain = listOf(R.id.sodexoPayment))
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.providersList)!!
        idleUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)

        // The backend lists the Adyen-paid vouchers first, then the provider paid on its own page.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.providerCard)!!.performClick()
        view.findViewById<EditText>(R.id.creditAmountInput)!!.setText("300")
        view.findViewById<CheckBox>(R.id.checkConditions)!!.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        val pay = view.findViewById<Button>(R.id.payButton)!!
        assertTrue(pay.isEnabled)
        pay.performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.sodexoPayment }

        val url = host.navController.currentBackStackEntry!!.arguments!!.getString("paymentUrl")!!
        assertTrue(url, url.startsWith(backend.stub.url()) && url.contains("/pay/sodexo/") && url.contains("amount=300"))
        assertEquals(R.id.sodexoPayment, host.navController.currentDestination!!.id)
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
