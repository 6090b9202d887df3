/*
 * Registers a customer at the stub, opens the auth dashboard in login mode, types the credentials
 * and submits. It then polls the stub's device records until one holds a set user id and the
 * customer's e-mail. Logging out through AuthManager must then leave a device whose user id and
 * e-mail are both null. waitForDevice runs the main looper between polls so that posted work can
 * proceed.
 */
package cz.ixlatia.app.notifications

import android.os.Looper
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.register
import com.fasterxml.jackson.databind.JsonNode
import com.sezamo.app.R
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.vo.AuthScreenState
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Job 133: a login through the login screen gives the marketing SDK the application started the
 * signed-in customer's id and e-mail (on its device record at the device API of the backend
 * stand-in), and logging out takes them off again.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingUserInfoLogoutTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    /**
     * Polls every 100 ms for up to 10 seconds and returns the final check. A timeout therefore
     * yields false instead of throwing, and the caller's assertTrue reports it.
     */
    private fun waitForDevice(check: (JsonNode) -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.stub.devices().none(check) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return backend.stub.devices().any(check)
    }

    @Test
    fun aLoginSetsTheUserOnTheDeviceAndLoggingOutUnsetsIt() {
        register(backend.stub, "nora@example.com")
        // Every screen resolves to ScreenId.Unknown, giving the tracker a mapper while the login
        // fragment is shown.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.authDashboard, bundleOf("screenState" to AuthScreenState.LOGIN))
        val login = host.childFragmentManager.primaryNavigationFragment as AuthDashboardFragment
        val form = login.binding!!.includeLoginInput
        form.loginMailEdit.setText("nora@example.com")
        form.loginPassEdit.setText("secret1A")
        // Idling runs any work posted by the text changes before the click submits the form.
        shadowOf(Looper.getMainLooper()).idle()
        form.loginSubmit.performClick()

        // Both a missing user_id and an explicit JSON null are rejected, so only a record with an
        // actual id passes.
        assertTrue(backend.stub.devices().toString(),
            waitForDevice { !it.path("user_id").isMissingNode && !it.path("user_id").isNull && it.path("user_email").asText() == "nora@example.com" })

        GlobalContext.get().get<AuthManager>().logout()

        // user_id must now be an explicit null, not merely absent, because isNull is false for a
        // missing node.
        assertTrue(waitForDevice { it.path("user_id").isNull && it.path("user_email").isNull })
    }
}
