package cz.ixlatia.baby_club.ui.fragment

import android.os.Looper
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.babyClub.BabyClubApi
import cz.ixlatia.api.babyClub.BabyClubApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * The club registration, opened from the club's landing page (a plain screen here) as the app
 * opens it, for a signed-in customer of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BabyClubRegistrationFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "baby@example.com")
    private val api = appRetrofit(stub, token).create(BabyClubApi::class.java)
    private val modules = module { single { BabyClubApiService(api) } }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /** Job 96: the form's child joins the club, and the screen goes back to the landing page. */
    @Test
    fun registeringJoinsTheClubWithTheChild() {
        loadKoinModules(modules)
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
        assertTrue(runBlocking { api.getLandingPage("v1").body()!!.member!! })
        assertEquals(listOf("Anna"), runBlocking { api.getChildren("v1").body()!!.map { it.name } })
    }
}
