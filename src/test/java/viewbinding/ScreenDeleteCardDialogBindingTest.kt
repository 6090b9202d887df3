/*
 * Inflates the delete-card dialog through its binding under Robolectric and gives its result view
 * an error model whose last value is null, then reads the title and subtitle views back.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ConfirmationResultView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delete-card dialog: its result view shows the model's title and hides the missing subtitle. */
@RunWith(RobolectricTestRunner::class)
class ScreenDeleteCardDialogBindingTest {

    @Test
    fun resultShowsTitleAndHidesEmptySubtitle() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        )
        val binding = ScreenDeleteCardDialogBinding.inflate(inflater)

        // The model's last value is null; with it, the subtitle view must end up GONE while the
        // title stays VISIBLE.
        binding.result.model = ConfirmationResultView.Model(ConfirmationResultView.Mode.ERROR, "Card not removed", null)

        val title = binding.result.findViewById<TextView>(R.id.title)!!
        assertEquals("Card not removed", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, binding.result.findViewById<View>(R.id.subtitle)!!.visibility)
    }
}
