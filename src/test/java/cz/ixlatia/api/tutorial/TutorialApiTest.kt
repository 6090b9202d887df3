/*
 * Checks, as a guest, that the v2 should-show call offers the ONBOARDING tutorial, that the named
 * tutorial loads through v1 with two pages, and that the offer is then withdrawn.
 */
package cz.ixlatia.api.tutorial

import backend.BackendStub
import backend.guestApi
import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.api.dto.response.tutorial.TutorialAnchorDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Feature tutorial sheet (job 8), through the app's TutorialApi against the backend stand-in: a tutorial is offered until shown. */
class TutorialApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun tutorialIsOfferedUntilShown() = runBlocking {
        val api = guestApi(stub, TutorialApi::class.java)

        val offered = api.getTutorialShouldShow("v2", TutorialTypeDto.ONBOARDING).body()!!
        assertTrue(offered.show)
        // tutorialName!! requires the offer to name a tutorial, and that name is the key for the
        // v1 fetch.
        val tutorial = api.getTutorial("v1", offered.tutorialName!!).body()!!
        assertEquals(2, tutorial.pages.size)
        assertEquals(TutorialAnchorDto.ANCHOR_FAVORITES, tutorial.pages[0].anchor)
        // Only the fetch lies between the two should-show checks, so fetching the tutorial is what
        // turns show off.
        assertFalse(api.getTutorialShouldShow("v2", TutorialTypeDto.ONBOARDING).body()!!.show)
    }
}
