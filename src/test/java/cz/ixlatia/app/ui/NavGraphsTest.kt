package cz.ixlatia.app.ui

import android.content.Intent
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeeplinkRegistry
import com.sezamo.app.R
import cz.ixlatia.online.vouchers.ui.fragment.OnlineVouchersSuccessFragmentArgs
import cz.ixlatia.premium.ui.entity.MembershipResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigation graphs (jobs 10, 86, 92): an action with arguments lands on its destination with them,
 * and an outside link, turned into an app link by the deep-link registry, opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {

    /** Records fragment destinations without showing them, so the graph alone is under test. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun controller(graph: Int) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(FragmentRecorder())
        navigatorProvider.addNavigator(DialogRecorder())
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

    @Test
    fun webShopProductLinkOpensTheProductDetail() {
        val navController = controller(R.navigation.root_nav)
        // as the launcher does: the registry's app link replaces the outside one, then the graph takes it
        val action = DeeplinkRegistry.createFromUrl("https://shop.example/1234-cherry-tomatoes-250g")!!

        assertTrue(navController.handleDeepLink(Intent(Intent.ACTION_VIEW, action.uri)))

        assertEquals(R.id.productDetail, navController.currentDestination?.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        assertEquals(1234L, args.getLong("productId"))
        assertEquals(-666L, args.getLong("saleId"))
    }
}
