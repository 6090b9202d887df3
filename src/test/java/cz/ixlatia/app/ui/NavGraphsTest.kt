package cz.ixlatia.app.ui

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import cz.ixlatia.online.vouchers.ui.fragment.OnlineVouchersSuccessFragmentArgs
import cz.ixlatia.premium.ui.entity.MembershipResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The navigation graphs (jobs 86, 92): an action with arguments lands on its destination with them. */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {

    /** Records fragment destinations without showing them, so the graph alone is under test. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun controller(graph: Int) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(FragmentRecorder())
        setGraph(graph)
    }

    @Test
    fun onlineVoucherPaymentOpensTheSuccessScreenWithTheVoucherType() {
        val navController = controller(R.navigation.online_vouchers_nav_graph)

        navController.navigate(
            R.id.action_onlineVouchers_to_onlineVouchersSuccess,
            android.os.Bundle().apply { putString("onlineVoucherType", "gift") },
        )

        assertEquals(R.id.onlineVouchersSuccess, navController.currentDestination?.id)
        val args = OnlineVouchersSuccessFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("gift", args.onlineVoucherType)
    }

    @Test
    fun membershipResultActionCarriesTheResult() {
        val navController = controller(R.navigation.premium_nav_graph)

        navController.navigate(
            R.id.toMembershipResult,
            android.os.Bundle().apply { putSerializable("result", MembershipResult.CARD_CHANGE) },
        )

        assertEquals(R.id.membershipResult, navController.currentDestination?.id)
        assertEquals(MembershipResult.CARD_CHANGE, navController.currentBackStackEntry!!.arguments!!.getSerializable("result"))
    }
}
