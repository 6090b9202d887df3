/*
 * Shows a ComposeBottomSheet subclass on an AppCompatActivity and idles the main looper so the
 * transaction and first composition run. It then collects the texts in the root's unmerged
 * semantics tree.
 */
package cz.ixlatia.framework.base

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.texts

/** A Compose bottom sheet shows its subclass's content, wrapped in the app theme and the screen frame. */
@RunWith(RobolectricTestRunner::class)
class ComposeBottomSheetTest {

    class MessageSheet : ComposeBottomSheet() {
        @Composable
        override fun Content() {
            Text("Delivery slot reserved")
        }
    }

    @Test
    fun sheetComposesItsContent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = MessageSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // show() commits its transaction asynchronously, so nothing is attached until the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet's root view is a ViewGroup whose first child is expected to be the Compose
        // root. The cast fails otherwise.
        val root = (sheet.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), "Delivery slot reserved" in texts)
    }
}
