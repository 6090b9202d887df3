package cz.ixlatia.app.ui.auth

import android.os.Looper
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.sezamo.app.R
import json.AppObjectMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Confirming the e-mail from its link: the verification screen, at its root-graph destination with
 * the link's code and its view model and repository from the app's Koin, sends the code to the
 * backend stand-in and opens the login with the hash the backend answers.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theLinksCodeLeadsToTheLoginWithTheVerifiedHash() {
        // The stand-in's verification code is the customer's id.
        val id = OkHttpClient().newCall(
            Request.Builder().url(backend.stub.url() + "api/v1/users")
                .post("""{"user":{"email":"new@example.com","password":"secret1A","name":"New"}}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { AppObjectMapper.createMapper().readTree(it.body!!.string()) }.path("user").path("id").asLong()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }

        val host = hostGraph(R.id.emailVerification, bundleOf("code" to id.toString()), plain = listOf(R.id.authDashboard))
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.authDashboard && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.authDashboard, host.navController.currentDestination?.id)
        val hash = stubHash(id)
        assertEquals(hash, host.navController.currentBackStackEntry!!.arguments!!.getString("hashedEmail"))
    }

    /** The hash the stand-in gives the customer with this id. */
    private fun stubHash(id: Long) = java.lang.Long.toHexString(id * 2654435761L)
}
