/*
 * Tests EmailFieldValidator, called as a function with a Boolean, against a real Material text
 * field under Robolectric, first while the field is empty and then while it holds an invalid
 * address.
 */
package cz.ixlatia.app.ui.auth

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login and registration (jobs 11, 12): the e-mail field shows no error until something is typed. */
@RunWith(RobolectricTestRunner::class)
class EmailFieldValidatorTest {

    private val field = TextInputEditText(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents),
    )
    private val validator = EmailFieldValidator(field)

    @Test
    fun emptyFieldPassesAndTypedAddressNeedsToBeValid() {
        assertTrue(validator(false))
        // Once text is present the Boolean argument decides the outcome: the same invalid address
        // fails with false and passes with true.
        field.setText("not-an-address")
        assertFalse(validator(false))
        assertTrue(validator(true))
    }
}
