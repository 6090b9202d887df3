/*
 * Hosts the graph on mealVouchers and navigates the toResultDialogFragment action with a success
 * flag, a title and a subtitle. It checks that the dialog shows exactly those texts plus its OK
 * button. After OK, the back stack is back at mealVouchers, and that entry's saved state holds a
 * bundle under GenericResultKey's name that reads back as true.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.GenericResultKey
import testing.hostGraph
import testing.texts

/**
 * The meal vouchers' result dialog, opened from the meal vouchers screen as the app navigates to it,
 * shows the outcome it is given and hands it back to that screen when confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class GenericResultDialogFragmentTest {

    @Test
    fun showsTheOutcomeAndHandsItBack() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.mealVouchers, plain = listOf(R.id.mealVouchers))
        // success = true is the value the saved result must read back as after OK.
        host.navController.navigate(R.id.toResultDialogFragment, bundleOf("success" to true, "title" to "Credit topped up", "subTitle" to "50 lei"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = host.childFragmentManager.fragments.last() as GenericResultDialogFragment
        val shown = texts(dialog.requireView()).filter { it.isNotBlank() }
        // Compared as a set of non-blank texts, so the order of the views and any empty views
        // don't matter.
        assertEquals(setOf("Credit topped up", "50 lei", "OK"), shown.toSet())

        dialog.requireView().findViewById<View>(R.id.okButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.mealVouchers, host.navController.currentDestination!!.id)
        // The result is read from the mealVouchers entry, the one left on top once OK closed the
        // dialog.
        val result = host.navController.currentBackStackEntry!!.savedStateHandle.get<Bundle>(GenericResultKey().keyName())!!
        assertTrue(GenericResultKey().fromBundle(result))
    }
}
