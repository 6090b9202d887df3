/*
 * Drives HomepageApi's feed and profile-setup endpoints as a guest against a BackendStub. The
 * steps run in order: read the feed, fetch the single question, answer it with one liked option,
 * then read the feed and the slider again. No Robolectric runner is used, but each test still
 * starts its own server and clears the API URL property afterwards.
 */
package cz.ixlatia.api

import backend.BackendStub
import backend.guestApi
import cz.ixlatia.api.dto.request.homepage.UserPreferenceOptionRequestDto
import cz.ixlatia.api.dto.request.homepage.UserPreferencesRequestDto
import cz.ixlatia.api.dto.response.homepage.HomepageComponentTypeDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Homepage feed and the preferences questionnaire (jobs 21, 23), through the app's HomepageApi against the
 * backend stand-in: the questionnaire is offered until answered, then the feed shows products of the liked category first.
 */
class HomepageApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun answeredQuestionnaireTurnsIntoPreferredProducts() = runBlocking {
        val api = guestApi(stub, HomepageApi::class.java)
        // Retrofit gives a null body for a non-2xx response, so body()!! fails the test there.
        val before = api.getHomepage("v1").body()!!.map { it.type }
        assertTrue(HomepageComponentTypeDto.USER_PREFERENCES in before)

        val question = api.getProfileSetup().body()!!.single()
        // The option is found by its title, and its question value, not the title, is what the
        // answer sends.
        val dairy = question.options!!.first { it.title == "Dairy" }.question
        // The answer reuses the question's own mode and type, so it matches whatever the server
        // offered.
        api.postProfileSetup(UserPreferencesRequestDto("homepage", true, question.mode, question.type, listOf(UserPreferenceOptionRequestDto(dairy, 1))))

        val after = api.getHomepage("v1").body()!!.map { it.type }
        assertFalse(HomepageComponentTypeDto.USER_PREFERENCES in after)
        assertTrue(HomepageComponentTypeDto.PREFERRED_PRODUCTS in after)
        // The slider is read only after the answer, so its first product reflects the liked
        // category.
        assertEquals(1006L, api.getProductsSliderProfileSetup("v1").body()!!.productInfo!!.first().productId)
    }
}
