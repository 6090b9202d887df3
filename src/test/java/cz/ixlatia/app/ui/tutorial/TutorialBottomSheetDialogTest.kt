package cz.ixlatia.app.ui.tutorial

import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.sezamo.app.R
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.annotation.Config
import testing.hostGraph
import testing.tap
import testing.texts
import testing.waitUntil

/**
 * A feature's tutorial sheet (job 8): the sheet at its root-graph destination, with its view model
 * from the app's Koin, shows the backend stand-in's pages of the named tutorial; on its last page
 * the button reads Close and closes the sheet, as does the close image, each tapped on a phone-sized window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp")
class TutorialBottomSheetDialogTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private fun open(): Pair<NavHostFragment, TutorialBottomSheetDialog> {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.tutorialDialog, bundleOf("tutorialName" to "shopping-lists"))
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TutorialBottomSheetDialog>().single()
        waitUntil { sheet.adapterLazy.value.itemCount > 0 && sheet.view?.findViewById<View>(R.id.btnTutorialContinue)?.isLaidOut == true }
        return host to sheet
    }

    @Test
    fun showsTheTutorialsPagesAndClosesFromTheLastOne() {
        val (host, sheet) = open()
        val root = sheet.requireView()

        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Shopping lists", "Group products into lists", "Close")))
        tap(root.findViewById<View>(R.id.btnTutorialContinue)!!)
        assertNotEquals(R.id.tutorialDialog, host.navController.currentDestination?.id)
    }

    /** The close image at the sheet's top closes it. */
    @Test
    fun theCloseImageClosesTheSheet() {
        val (host, sheet) = open()

        tap(sheet.binding!!.imgClose)
        assertNotEquals(R.id.tutorialDialog, host.navController.currentDestination?.id)
    }
}
