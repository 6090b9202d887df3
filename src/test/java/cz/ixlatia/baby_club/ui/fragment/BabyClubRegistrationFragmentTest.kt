package cz.ixlatia.baby_club.ui.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import backend.BackendStub
import backend.appRetrofit
import com.sezamo.app.R
import cz.ixlatia.api.babyClub.BabyClubApi
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.heldToken
import testing.hostGraph
import testing.signedIn
import testing.tap
import testing.typeInto
import testing.waitUntil

/**
 * The club registration, opened from the club's landing page (a plain screen here) as the app
 * opens it, with the app's own Koin, for a customer signed in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp")
@LazyApplication(LazyLoad.ON)
class BabyClubRegistrationFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /**
     * Job 96, on a phone-sized window: the child's name typed, the boy chosen, the birth date
     * picked from the date field's picker and the join tapped join the club with the child, and
     * the screen goes back to the landing page.
     */
    @Test
    fun registeringJoinsTheClubWithTheChild() {
        signedIn(stub, "baby@example.com", 96)
        val host = hostGraph(R.id.babyClub, plain = listOf(R.id.babyClub))
        host.navController.navigate(R.id.registerUserAction)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as BabyClubRegistrationFragment
        waitUntil { fragment.binding.registerButton.isLaidOut }

        typeInto(fragment.binding.name, "Anna")
        tap(fragment.binding.sexMale)
        tap(fragment.binding.dateOverlay)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(2025, 4, 1)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        tap(fragment.binding.registerButton)
        waitUntil(10) { host.navController.currentDestination?.id == R.id.babyClub }

        assertEquals(R.id.babyClub, host.navController.currentDestination?.id)
        // read with the token the app holds
        val api = appRetrofit(stub, heldToken()).create(BabyClubApi::class.java)
        assertTrue(runBlocking { api.getLandingPage("v1").body()!!.member!! })
        val children = runBlocking { api.getChildren("v1").body()!! }
        assertEquals(listOf("Anna"), children.map { it.name })
        assertEquals(ChildSexDto.SEX_MALE, children.single().sex)
    }
}
