package cz.ixlatia.api.tutorial

import backend.BackendStub
import cz.ixlatia.api.ConnectionSettings
import cz.ixlatia.api.dto.request.tutorial.TutorialTypeDto
import cz.ixlatia.api.dto.response.tutorial.TutorialAnchorDto
import json.AppObjectMapper
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Feature tutorial sheet (job 8), through the app's TutorialApi and Jackson setup against the backend
 * stand-in at the address the sezamo.api.url setting gives: a tutorial is offered until it has been shown.
 */
class TutorialApiTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun tutorialIsOfferedUntilShown() = runBlocking {
        System.setProperty("sezamo.api.url", stub.url())
        val settings = ConnectionSettings(timeoutUnit = TimeUnit.SECONDS, cookieJar = CookieJar.NO_COOKIES, platformVersion = 35)
        val plain = OkHttpClient()
        val login = plain.newCall(
            Request.Builder().url(settings.baseUrl + "api/v1/login/access_token")
                .post("""{"user":{"gdpr":true,"advertising":null}}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }
        val token = login.path("user").path("access_token").path("token").asText()
        val client = plain.newBuilder()
            .addInterceptor { it.proceed(it.request().newBuilder().addHeader("X-Api-Authorization", "token $token").build()) }
            .build()
        val api = Retrofit.Builder().baseUrl(settings.baseUrl).client(client)
            .addConverterFactory(JacksonConverterFactory.create(AppObjectMapper.createMapper()))
            .build().create(TutorialApi::class.java)

        val offered = api.getTutorialShouldShow("v2", TutorialTypeDto.ONBOARDING).body()!!
        assertTrue(offered.show)
        val tutorial = api.getTutorial("v1", offered.tutorialName!!).body()!!
        assertEquals(2, tutorial.pages.size)
        assertEquals(TutorialAnchorDto.ANCHOR_FAVORITES, tutorial.pages[0].anchor)
        assertFalse(api.getTutorialShouldShow("v2", TutorialTypeDto.ONBOARDING).body()!!.show)
    }
}
