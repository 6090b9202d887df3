/*
 * Inflates the auth dashboard binding and checks that registrationForm points at the register
 * include's views. This means SubmitButtonEnabler and EmailFieldFilledPredicate act on the
 * registration form and leave the login form alone.
 */
package cz.ixlatia.app.ui.auth

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding4.AuthDashboardBinding
import app.validation.RegisterValidityImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registration (job 12) on the auth screen: its form is bound apart from the login form. */
@RunWith(RobolectricTestRunner::class)
class AuthDashboardBindingTest {

    /**
     * Material views need a MaterialComponents theme to inflate, hence the themed wrapper around
     * the application context. A new binding is made for each test instance.
     */
    private val binding = AuthDashboardBinding.inflate(
        LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        ),
    )

    @Test
    fun registrationValidityEnablesOnlyTheRegistrationSubmit() {
        // The login submit starts disabled. It still being disabled after the enabler runs shows
        // that the enabler did not touch it.
        binding.includeLoginInput.loginSubmit.isEnabled = false
        assertNotSame(binding.includeLoginInput.root, binding.includeRegisterInput.root)
        // Both names must point to one and the same button instance, not just equal ones.
        assertSame(binding.includeRegisterInput.buttonRegister, binding.registrationForm.submitButton)

        // With all three flags true the registration button turns on. With any one false, as in
        // the second call, it turns off.
        SubmitButtonEnabler(binding.registrationForm)(RegisterValidityImpl(true, true, true))
        assertTrue(binding.includeRegisterInput.buttonRegister.isEnabled)
        assertFalse(binding.includeLoginInput.loginSubmit.isEnabled)

        SubmitButtonEnabler(binding.registrationForm)(RegisterValidityImpl(true, false, true))
        assertFalse(binding.includeRegisterInput.buttonRegister.isEnabled)
    }

    @Test
    fun emailCheckReadsTheRegistrationMailField() {
        // With the registration mail field empty the predicate answers true. After a mail is typed
        // there it answers false, so its result follows that field.
        val emailFilled = EmailFieldFilledPredicate(binding.registrationForm)
        assertTrue(emailFilled(false))

        binding.includeRegisterInput.registerMailEdit.setText("jana@example.com")
        assertFalse(emailFilled(false))
    }
}
