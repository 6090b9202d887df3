/*
 * Builds TutorialRemoteDataSource over an app Retrofit authorised with a newly registered
 * customer's token and checks both of its reads. The onboarding pages come as an Rx stream of
 * Resource, and a named feature tutorial comes from a suspending call returning Response. Each
 * test instance starts its own BackendStub, which is stopped after the test.
 */
package cz.ixlatia.app.data.source

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.onboarding.OnboardingApi
import cz.ixlatia.api.onboarding.OnboardingApiService
import cz.ixlatia.api.tutorial.TutorialApi
import cz.ixlatia.api.tutorial.TutorialApiService
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tutorial.TutorialAnchor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tutorial screens' data (the onboarding pages after the splash, a feature tutorial's pages)
 * through the app's TutorialRemoteDataSource over its own Retrofit against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialRemoteDataSourceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        // Clearing this property after stopping the stub leaves no API address pointing at the
        // stopped server for later tests.
        System.clearProperty("sezamo.api.url")
    }

    private fun source(): TutorialRemoteDataSource {
        // A new customer is registered on every call, so each source carries its own token.
        val retrofit = appRetrofit(stub, register(stub, "tia@example.com"))
        return TutorialRemoteDataSource(
            OnboardingApiService(retrofit.create(OnboardingApi::class.java)),
            TutorialApiService(retrofit.create(TutorialApi::class.java)),
        )
    }

    @Test
    fun onboardingPagesComeInOrder() {
        // blockingFirst takes only the first emission, which must already be the success for the
        // assertions below to hold.
        val pages = source().getOnboardingTutorials().blockingFirst()

        assertTrue(pages.toString(), pages is Resource.Success<*>)
        assertEquals(listOf("Fresh groceries", "Pick your slot"), pages.data!!.map { it.title })
        assertEquals("Choose when we deliver", pages.data!![1].description)
        assertEquals("onboarding-2", pages.data!![1].trackingId)
        assertTrue(pages.data!![1].backgroundImageUrl.isNotEmpty())
    }

    @Test
    fun featureTutorialKeepsItsAnchors() = runBlocking {
        val tutorial = source().getTutorial("app-tooltip") as Response.Success

        assertEquals("Favourites", tutorial.data.title)
        // Anchors map onto TutorialAnchor values in the order of the pages.
        assertEquals(listOf(TutorialAnchor.FAVORITES, TutorialAnchor.DELIVERY), tutorial.data.pages.map { it.anchor })
        assertEquals("Pick your address and slot here", tutorial.data.pages[1].text)
    }

    @Test
    fun unknownTutorialIsAnError() = runBlocking {
        // An id the backend does not know comes back as Response.Error rather than as a thrown
        // exception.
        assertTrue(source().getTutorial("no-such-tutorial") is Response.Error)
    }
}
