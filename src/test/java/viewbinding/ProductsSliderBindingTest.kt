/*
 * Inflates the homepage product-slider row through its view binding under Robolectric. It checks
 * that attaching places the root in the parent and that bind rejects a row that is missing a view
 * it requires.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Homepage product slider (job 21): the row inflates through its binding and finds its views. */
@RunWith(RobolectricTestRunner::class)
class ProductsSliderBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
    )

    @Test
    fun rowInflatesIntoItsParentWithItsViews() {
        val parent = FrameLayout(inflater.context)
        // With attachToParent set to true, the root is added to the parent, so it becomes the
        // parent's first child.
        val binding = ProductsSliderBinding.inflate(inflater, parent, true)

        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.root.findViewById<View>(R.id.recycler), binding.recycler)
        assertSame(binding.root.findViewById<View>(R.id.title), binding.title)
        assertSame(binding.root.findViewById<View>(R.id.chipAttributes), binding.chipAttributes)
    }

    @Test(expected = NullPointerException::class)
    fun bindNamesAViewThatIsMissing() {
        val row = inflater.inflate(R.layout.list_item_homepage_products_slider, null, false)
        // Removing seeMore from its parent before bind gives a row that lacks a required view; the
        // catch checks the message and rethrows it, so the expected exception still ends the test.
        val seeMore = row.findViewById<View>(R.id.seeMore)!!
        (seeMore.parent as android.view.ViewGroup).removeView(seeMore)
        try {
            ProductsSliderBinding.bind(row)
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.sezamo.app:id/seeMore", e.message)
            throw e
        }
    }
}
