/*
 * Creates real Material text fields and wires them into Rx streams as the login, registration and
 * company billing screens combine them, recording what each stream emits with test observers. Text
 * changes drive the streams synchronously. Time-based steps run on a TestScheduler installed as
 * the computation scheduler, and RxJavaPlugins is reset after every test. Market rules are checked
 * directly on validators resolved from a BuildConfigData per market.
 */
package com.google.android.play.core.assetpacks

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import cz.ixlatia.app.ui.auth.BooleanAndNotCombiner
import cz.ixlatia.app.ui.utils.AllValidCombiner
import cz.ixlatia.app.ui.utils.EmptyTextCheck
import cz.ixlatia.app.ui.validators.BuildConfigValidatorFactory
import cz.ixlatia.app.ui.validators.PhoneValidatorFactory
import cz.ixlatia.app.ui.validators.PhoneValidatorSwitchFactory
import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.Market
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function7
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form checks of login, registration and company billing, as their screens combine them. */
@RunWith(RobolectricTestRunner::class)
class FormFieldChecksTest {

    /**
     * A virtual clock that only moves through advanceTimeBy, and only matters where it is
     * installed as the computation scheduler.
     */
    private val scheduler = TestScheduler()

    /**
     * Wrapped in a MaterialComponents theme, which Material widgets expect of their context.
     */
    private fun field() = TextInputEditText(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents),
    )

    /**
     * Undoes the scheduler handler the billing test installs, so later tests run on the real
     * computation scheduler.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun loginIsPossibleOnlyWithAnAddressAndAPassword() {
        val mail = field()
        val password = field()
        val login = Observable.combineLatest(
            x0_2.W(mail), x0_2.O(password),
            BiFunction<Boolean, Boolean, Boolean> { valid, empty -> BooleanAndNotCombiner(valid, empty) },
        ).test()

        mail.setText("jan@example.cz")
        password.setText("secret")
        mail.setText("jan@example")

        // Four values are expected: one for the empty start and one for each setText. Only the
        // full address with a non-empty password gives true, and the shortened address turns it
        // false again.
        login.assertValues(false, false, true, false)
    }

    @Test
    fun registrationNameNeedsTheMinimumLength() {
        val name = field()
        val valid = x0_2.P(name, 3).test()

        name.setText("Jo")
        name.setText("Jon")

        // The first false is the empty start; "Jo" is below the minimum of 3, and "Jon" reaches
        // it.
        valid.assertValues(false, false, true)
    }

    @Test
    fun companyBillingIsValidOnceRequiredFieldsSettleFilled() {
        // Installed before the streams are built, so their time-based steps take the test
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val name = field(); val street = field(); val city = field(); val postal = field()
        val ico = field(); val dic = field(); val email = field()
        val valid = Observable.combineLatest(
            x0_2.Q(name, 500L), x0_2.Q(street, 500L), x0_2.Q(city, 500L), x0_2.Z(postal), x0_2.X(ico),
            x0_2.V(dic).map { EmptyTextCheck(dic)(it) }, x0_2.W(email),
            Function7<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> { a, b, c, d, e, f, g ->
                AllValidCombiner(a, b, c, d, e, f, g)
            },
        ).test()

        name.setText("Acme"); street.setText("Main 1"); city.setText("Praha")
        postal.setText("110 00"); ico.setText("12345679"); email.setText("billing@acme.cz")
        // combineLatest emits only once every source has emitted, and nothing has come through
        // before the clock moves.
        valid.assertNoValues()
        scheduler.advanceTimeBy(500L, TimeUnit.MILLISECONDS)
        city.setText("")
        // Trace: the empty city comes 500 ms after the first texts, so at 499 ms later only the
        // earlier true has been emitted.
        scheduler.advanceTimeBy(499L, TimeUnit.MILLISECONDS)
        valid.assertValues(true)
        scheduler.advanceTimeBy(1L, TimeUnit.MILLISECONDS)

        // At the full 500 ms after the city was emptied, the false follows.
        valid.assertValues(true, false)
    }

    @Test
    fun marketRulesForPostalCodeCompanyIdAndVatNumber() {
        val czech = BuildConfigData(configCountry = Market.CZECH)
        val hungary = BuildConfigData(configCountry = Market.HUNGARY)
        // Czech "110 00" passes and "1100" fails; the Hungarian four-digit "1051" passes.
        assertTrue(PhoneValidatorFactory.resolveFor(czech).validate("110 00"))
        assertFalse(PhoneValidatorFactory.resolveFor(czech).validate("1100"))
        assertTrue(PhoneValidatorFactory.resolveFor(hungary).validate("1051"))
        assertTrue(BuildConfigValidatorFactory.resolveFor(czech).validate("12345679"))
        assertFalse(BuildConfigValidatorFactory.resolveFor(czech).validate("12345678"))
        assertTrue(BuildConfigValidatorFactory.resolveFor(hungary).validate("12345678-1-12"))
        // The Czech check wants the CZ prefix, so the bare company id fails here even though it
        // passed the company-id check above.
        assertTrue(PhoneValidatorSwitchFactory.resolveFor(czech).validate("CZ12345679"))
        assertFalse(PhoneValidatorSwitchFactory.resolveFor(czech).validate("12345679"))

        // This build's own market (Sezamo) has no such rules: the fields accept any text.
        val any = field().apply { setText("abc") }
        x0_2.Z(any).test().assertValue(true)
        x0_2.X(any).test().assertValue(true)
        x0_2.V(any).test().assertValue(true)
    }
}
