/*
 * Drives NavHostController instances over the app's real navigation graph resources without
 * creating any fragment. Recording navigators stand in for fragments and dialogs, so destinations,
 * actions, arguments and deep links are resolved from the graphs alone. Each test builds a
 * controller through controller(), moves it by an action id, an action object or a deep-link
 * intent, then reads currentDestination and the arguments of currentBackStackEntry. One test
 * writes the saved back stack through a Parcel and rebuilds a second controller from it, to check
 * that the arguments come back.
 */
package cz.ixlatia.app.ui

import android.content.Intent
import android.os.Parcel
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.checkout.model.ConflictType
import app.deeplink.DeeplinkRegistry
import com.sezamo.app.R
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.AddressInput
import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.Store
import cz.ixlatia.app.ui.address.AddressCartConflictFragmentArgs
import cz.ixlatia.app.ui.address.ToCartConflictAction
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.app.ui.pickup.detail.PickupFragmentArgs
import cz.ixlatia.app.ui.pickup.list.ToMapAction
import cz.ixlatia.domain.model.store.StoreType
import cz.ixlatia.online.vouchers.ui.fragment.OnlineVouchersSuccessFragmentArgs
import cz.ixlatia.premium.ui.entity.MembershipResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigation graphs (jobs 10, 70, 86, 92): an action with arguments lands on its destination with them,
 * and an outside link, turned into an app link by the deep-link registry, opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphsTest {

    /** Records fragment destinations without showing them, so the graph alone is under test. */
    @Navigator.Name("fragment")
    private class FragmentRecorder : Navigator<NavDestination>() {
        /**
         * The graph inflater fills this bare NavDestination with each fragment element's id,
         * arguments and actions. The base Navigator's navigate returns the destination unchanged,
         * so the controller pushes back stack entries and no view is shown.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Named "dialog" so that graphs with dialog elements inflate too. Without a navigator of that
     * name, setGraph fails when it looks one up.
     */
    @Navigator.Name("dialog")
    private class DialogRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * A null savedState starts fresh at the graph's start destination. A bundle from saveState
     * rebuilds that back stack instead.
     */
    private fun controller(graph: Int, savedState: android.os.Bundle? = null) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // Both recorders must be in the provider before setGraph, which looks up a navigator by
        // each destination's element name.
        navigatorProvider.addNavigator(FragmentRecorder())
        navigatorProvider.addNavigator(DialogRecorder())
        // Must come before setGraph, which is where the restored back stack is rebuilt against the
        // graph. A null bundle restores nothing.
        restoreState(savedState)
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
        // Safe Args reads the entry's bundle, which holds the action's arguments merged with the
        // destination's declared ones.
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

        // Returns false when no deep link in the graph matches the registry's uri, which would
        // fail the test here.
        assertTrue(navController.handleDeepLink(Intent(Intent.ACTION_VIEW, action.uri)))

        assertEquals(R.id.productDetail, navController.currentDestination?.id)
        val args = navController.currentBackStackEntry!!.arguments!!
        // The product id arrives as 1234, the number the outside link's path starts with.
        assertEquals(1234L, args.getLong("productId"))
        assertEquals(-666L, args.getLong("saleId"))
    }

    @Test
    fun chosenPickupPlaceOpensThePickupScreenWithIt() {
        val place = PickupPlace(5, 2, "Box 5", "Main 1, Brno", null, null, false, null, false, emptyList(), 49.19, 16.6)
        val navController = controller(R.navigation.root_nav)

        // as the pickup list does when a place is clicked
        navController.navigate(ToMapAction().apply { arguments.put("point", place) })

        assertEquals(R.id.pickupDetail, navController.currentDestination?.id)
        val args = PickupFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        // 5 is the first value given to the PickupPlace constructor. showOnlyPublic was never put
        // into the action's arguments, so the false read here is what the destination supplies.
        assertEquals(5L, args.point.placeId)
        assertEquals(false, args.showOnlyPublic)
    }

    @Test
    fun cartConflictOfANewAddressSurvivesTheSavedBackStack() {
        // Nested stores and address inputs make the Parcel round trip cover lists of Parcelable
        // objects, not only flat fields.
        val address = Address(
            id = 3, city = "Brno", street = "Main", houseNumber = "12", postalCode = "60200", display = "Main 12, Brno",
            stores = listOf(Store(1, null, StoreType.IXLATIA)), addressInputs = listOf(AddressInput("floor", "2")),
        )
        val conflict = AddressCartConflict(
            Destination(7, Destination.Type.COURIER, "Home", "Main 12, Brno", address, Destination.Access.ADDRESS, null),
            listOf(AddressCartConflict.Conflict(11, "Milk", null, ConflictType.PRODUCT_UNAVAILABLE, ConflictMessage("Not delivered here", 2))),
        )
        val navController = controller(R.navigation.content_navigation_nav_graph)
        navController.navigate(ToCartConflictAction(conflict))

        // the back stack goes through a Parcel when the activity is recreated
        val parcel = Parcel.obtain()
        // Writes the saved state the way it goes into an activity's saved instance state when the
        // activity is recreated.
        parcel.writeBundle(navController.saveState())
        // Rewinds the Parcel. Without it, readBundle would start after the written data.
        parcel.setDataPosition(0)
        // The test's class loader lets the bundle resolve the app's Parcelable classes on reading.
        val restored = controller(R.navigation.content_navigation_nav_graph, parcel.readBundle(javaClass.classLoader))
        parcel.recycle()

        assertEquals(R.id.addressCartConflict, restored.currentDestination?.id)
        val args = AddressCartConflictFragmentArgs.fromBundle(restored.currentBackStackEntry!!.arguments!!)
        // Compared with equals, so the conflict and its nested destination, address and conflicts
        // must all survive the round trip.
        assertEquals(conflict, args.conflict)
        // ToCartConflictAction was given only the conflict, so addressInputs reads as null.
        assertEquals(null, args.addressInputs)
    }
}
