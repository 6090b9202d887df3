package cz.ixlatia.app.ui.tutorial

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.texts

/**
 * A feature's tutorial sheet (job 8): the sheet at its root-graph destination, with its view model
 * from the app's Koin, shows the backend stand-in's pages of the named tutorial; on its last page
 * the button reads Close and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialBottomSheetDialogTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun showsTheTutorialsPagesAndClosesFromTheLastOne() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.tutorialDialog, bundleOf("tutorialName" to "shopping-lists"))
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TutorialBottomSheetDialog>().single()
        val deadline = System.currentTimeMillis() + 10_000
        while (sheet.adapterLazy.value.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = sheet.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Shopping lists", "Group products into lists", "Close")))
        root.findViewById<View>(R.id.btnTutorialContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(R.id.tutorialDialog, host.navController.currentDestination?.id)
    }
}
