package cz.ixlatia.baby_club.ui.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import backend.BackendStub
import backend.appRetrofit
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.babyClub.BabyClubApi
import cz.ixlatia.api.babyClub.BabyClubApiService
import cz.ixlatia.api.dto.request.babyClub.ChildRequestDto
import cz.ixlatia.api.dto.request.babyClub.ChildrenRequestDto
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import cz.ixlatia.api.dto.response.babyClub.ChildTypeDto
import cz.ixlatia.domain.repository.ConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.texts
import java.util.Date

/**
 * The club's landing page (`babyClub`, as the homepage's club tile opens it) for a member of the
 * backend stand-in with one child.
 */
@RunWith(RobolectricTestRunner::class)
class BabyClubLandingPageFragmentTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "member@example.com")
    private val api = appRetrofit(stub, token).create(BabyClubApi::class.java)
    private val modules = module { single { BabyClubApiService(api) } }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    private fun open(): Fragment {
        runBlocking { api.joinBabyClub("v1", ChildrenRequestDto(listOf(ChildRequestDto("Anna", ChildSexDto.SEX_FEMALE, Date(), ChildTypeDto.TYPE_BORN)))) }
        loadKoinModules(modules)
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        return hostGraph(R.id.babyClub).childFragmentManager.primaryNavigationFragment!!
    }

    /** Lets the screen work and lays it out until [done] holds (10 s at most); returns its texts. */
    private fun textsUntil(fragment: Fragment, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts: List<String>
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 8000)
            }
            texts = texts(fragment.requireView())
        } while (!done(texts) && System.currentTimeMillis() < deadline)
        return texts
    }

    /** Job 95: the member sees the club's benefits, deals, savings and children. */
    @Test
    fun memberSeesTheClubsSections() {
        val fragment = open()
        val texts = textsUntil(fragment) { "Anna" in it && "Club deals" in it && "Your savings" in it && "5 % off" in it }
        assertTrue(texts.toString(), "Anna" in texts && "Club deals" in texts && "Your savings" in texts && "5 % off" in texts)
    }

    /** Job 97: the member removes the child, then leaves the club. */
    @Test
    fun memberRemovesTheChildThenLeaves() {
        val fragment = open()
        textsUntil(fragment) { "Anna" in it }
        fragment.requireView().findViewById<View>(R.id.removeBaby)!!.performClick()
        // The children's row no longer shows a child.
        val shown = { fragment.requireView().findViewById<View>(R.id.removeBaby)?.isShown == true }
        textsUntil(fragment) { !shown() }
        assertFalse(shown())
        assertEquals(0, runBlocking { api.getChildren("v1").body()!!.size })

        fragment.requireView().findViewById<View>(R.id.cancelButton)!!.performClick()
        textsUntil(fragment) { runBlocking { api.getLandingPage("v1").body()!!.member == false } }
        assertFalse(runBlocking { api.getLandingPage("v1").body()!!.member!! })
    }
}
