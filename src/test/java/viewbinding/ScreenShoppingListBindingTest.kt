/*
 * Inflates the shopping-list screen through its view binding under Robolectric and checks that
 * each field, including those of included layouts, is the same view the root finds by id.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding4.ScreenShoppingListBinding
import com.sezamo.app.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shopping list detail (its screen): the screen inflates through its binding, included parts too. */
@RunWith(RobolectricTestRunner::class)
class ScreenShoppingListBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
    )

    @Test
    fun screenFindsItsListToolbarFooterAndEmptyState() {
        val binding = ScreenShoppingListBinding.inflate(inflater)
        val root = binding.root

        assertSame(root.findViewById<View>(R.id.recyclerShoppingList), binding.recyclerShoppingList)
        assertSame(root.findViewById<View>(R.id.swipeRefreshLayout), binding.swipeRefreshLayout)
        // Included layouts are reached through nested bindings: toolbarInclude holds the toolbar,
        // and footer holds the cart button and the routine text.
        assertSame(root.findViewById<View>(R.id.toolbar), binding.toolbarInclude.toolbar)
        assertSame(root.findViewById<View>(R.id.btnAddAllToCart), binding.footer.btnAddAllToCart)
        assertSame(root.findViewById<View>(R.id.routineInfoText), binding.footer.routineInfoText)
        // The include's id replaces the id of the included root, so the view found by footer (and
        // below by includeEmptyShoppingList) must be the nested binding's root.
        assertSame(root.findViewById<View>(R.id.footer), binding.footer.root)
        assertSame(root.findViewById<View>(R.id.includeEmptyShoppingList), binding.includeEmptyShoppingList.root)
    }
}
