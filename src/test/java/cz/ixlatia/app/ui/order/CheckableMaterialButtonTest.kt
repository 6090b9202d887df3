package cz.ixlatia.app.ui.order

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The slot rows' price button: checked or toggled once it has been drawn, it draws as it now is. */
@RunWith(RobolectricTestRunner::class)
class CheckableMaterialButtonTest {

    private val button = CheckableMaterialButton(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        null,
    )

    @Test
    fun checkingOrTogglingTheDrawnButtonRedrawsIt() {
        // drawn unchecked, as a slot row is before its slot is chosen
        assertFalse(android.R.attr.state_checked in button.drawableState)
        button.isChecked = true
        assertTrue(android.R.attr.state_checked in button.drawableState)
        button.toggle()
        assertFalse(android.R.attr.state_checked in button.drawableState)
    }
}
