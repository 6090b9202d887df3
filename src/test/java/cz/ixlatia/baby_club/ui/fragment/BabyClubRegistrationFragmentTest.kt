package cz.ixlatia.baby_club.ui.fragment

import android.os.Looper
import backend.BackendStub
import backend.appRetrofit
import com.sezamo.app.R
import cz.ixlatia.api.babyClub.BabyClubApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.heldToken
import testing.hostGraph
import testing.signedIn

/**
 * The club registration, opened from the club's landing page (a plain screen here) as the app
 * opens it, with the app's own Koin, for a customer signed in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BabyClubRegistrationFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Job 96: the form's child joins the club, and the screen goes back to the landing page. */
    @Test
    fun registeringJoinsTheClubWithTheChild() {
        signedIn(stub, "baby@example.com", 96)
        val host = hostGraph(R.id.babyClub, plain = listOf(R.id.babyClub))
        host.navController.navigate(R.id.registerUserAction)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as BabyClubRegistrationFragment

        fragment.binding.name.setText("Anna")
        fragment.onDateSet(null, 2025, 4, 1)
        fragment.binding.registerButton.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.babyClub && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.babyClub, host.navController.currentDestination?.id)
        // read with the token the app holds
        val api = appRetrofit(stub, heldToken()).create(BabyClubApi::class.java)
        assertTrue(runBlocking { api.getLandingPage("v1").body()!!.member!! })
        assertEquals(listOf("Anna"), runBlocking { api.getChildren("v1").body()!!.map { it.name } })
    }
}
