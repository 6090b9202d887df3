package cz.ixlatia.baby_club.ui.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendStub
import backend.appRetrofit
import backend.call
import com.sezamo.app.R
import cz.ixlatia.api.babyClub.BabyClubApi
import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import cz.ixlatia.api.dto.response.babyClub.ChildTypeDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.laidOutVisible
import testing.signedIn
import testing.texts
import java.util.Date

/**
 * The club's landing page (`babyClub`, as the homepage's club tile opens it), with the app's own
 * Koin, for a customer signed in at the backend stand-in who joined the club with one child.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BabyClubLandingPageFragmentTest {

    private val stub = BackendStub.start(0)
    private lateinit var token: String

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    private fun open(): Fragment {
        token = signedIn(stub, "member@example.com", 95)
        val api = appRetrofit(stub, token).create(BabyClubApi::class.java)
        runBlocking { api.joinBabyClub("v1", ChildrenRequestDto(listOf(ChildRequestDto("Anna", ChildSexDto.SEX_FEMALE, Date(), ChildTypeDto.TYPE_BORN)))) }
        return hostGraph(R.id.babyClub).childFragmentManager.primaryNavigationFragment!!
    }

    /** Lets the screen work and lays it out until [done] holds for its visible views (10 s at most). */
    private fun shownUntil(fragment: Fragment, done: (List<View>) -> Boolean): List<View> {
        val deadline = System.currentTimeMillis() + 10_000
        var shown: List<View>
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            shown = laidOutVisible(fragment.requireView())
        } while (!done(shown) && System.currentTimeMillis() < deadline)
        return shown
    }

    private fun List<View>.has(id: Int) = any { it.id == id }

    /** Job 95: the member sees the club's benefits, deals, savings and children, with the children's buttons. */
    @Test
    fun memberSeesTheClubsSections() {
        val fragment = open()
        val sections = listOf("Anna", "Club deals", "Your savings", "5 % off")
        val shown = shownUntil(fragment) { views -> views.texts().containsAll(sections) && views.has(R.id.removeBaby) }
        assertTrue(shown.texts().toString(), shown.texts().containsAll(sections))
        // the child's remove button and the children's add button
        assertTrue(shown.has(R.id.removeBaby) && shown.has(R.id.addChildButton))
        assertTrue(shown.first { it.id == R.id.removeBaby }.width > 0)
        // a member is offered leaving the club, not joining it
        assertTrue(shown.has(R.id.cancelButton))
        assertFalse(shown.has(R.id.toRegistrationButton))
    }

    /** Job 97: the member removes the child, then leaves the club; the page then offers joining it. */
    @Test
    fun memberRemovesTheChildThenLeaves() {
        val fragment = open()
        shownUntil(fragment) { it.has(R.id.removeBaby) }.first { it.id == R.id.removeBaby }.performClick()
        // The children's row no longer shows a child.
        assertFalse(shownUntil(fragment) { !it.has(R.id.removeBaby) }.has(R.id.removeBaby))
        assertEquals(0, call(stub, token, "GET", "babyclub/landing-page/children").size())

        shownUntil(fragment) { it.has(R.id.cancelButton) }.first { it.id == R.id.cancelButton }.performClick()
        val shown = shownUntil(fragment) { it.has(R.id.toRegistrationButton) && !it.has(R.id.cancelButton) }
        assertFalse(call(stub, token, "GET", "babyclub/landing-page/components").path("member").asBoolean())
        // the page is drawn again for a customer outside the club: joining offered, leaving not
        assertTrue(shown.has(R.id.toRegistrationButton))
        assertFalse(shown.has(R.id.cancelButton))
        assertFalse(shown.texts().toString(), "Your savings" in shown.texts())
    }
}
