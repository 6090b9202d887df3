/*
 * Drives a ClearableAutoCompleteTextView under Robolectric through empty, filled and emptied text,
 * checking that the end compound drawable follows the text and that only the change from text to
 * empty is counted as a clear.
 */
package cz.ixlatia.app.ui.components

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clearable search field (pickup points, address input): its clear icon shows only with text, and emptying it reports a clear. */
@RunWith(RobolectricTestRunner::class)
class ClearableAutoCompleteTextViewTest {

    private val field = ClearableAutoCompleteTextView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        null,
    )

    @Test
    fun theClearIconShowsWithTextAndDeletingTheTextReportsAClear() {
        // setCompoundDrawables keeps the bounds already set on a drawable, so the icon is given a
        // 24 by 24 size before it is attached.
        val clearIcon = ColorDrawable().apply { setBounds(0, 0, 24, 24) }
        field.setCompoundDrawables(null, null, clearIcon, null)
        var clears = 0
        field.setOnClearClickListener { clears++ }

        // Setting empty text on a field that is already empty hides the icon but counts no clear.
        field.setText("")
        assertNull(field.compoundDrawables[2])
        assertEquals(0, clears)

        field.setText("Karlín")
        assertSame(clearIcon, field.compoundDrawables[2])

        field.setText("")
        assertNull(field.compoundDrawables[2])
        assertEquals(1, clears)
    }
}
