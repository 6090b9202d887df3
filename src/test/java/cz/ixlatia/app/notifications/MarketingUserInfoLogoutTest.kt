package cz.ixlatia.app.notifications

import backend.BackendRule
import com.fasterxml.jackson.databind.JsonNode
import com.fentetec.mobile.sdk.FentetecMobile
import cz.ixlatia.app.auth.AuthManager
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Job 133: logging out takes the user's id and e-mail off the marketing SDK's device record (the
 * device API of the backend stand-in), which the SDK the application started had been given.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingUserInfoLogoutTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private fun waitForDevice(check: (JsonNode) -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.stub.devices().none(check) && System.currentTimeMillis() < deadline) Thread.sleep(100)
        return backend.stub.devices().any(check)
    }

    @Test
    fun loggingOutUnsetsTheUserOnTheDevice() {
        FentetecMobile.c("7")
        FentetecMobile.d("nora@example.com")
        assertTrue(waitForDevice { it.path("user_id").asText() == "7" && it.path("user_email").asText() == "nora@example.com" })

        GlobalContext.get().get<AuthManager>().logout()

        assertTrue(waitForDevice { it.path("user_id").isNull && it.path("user_email").isNull })
    }
}
