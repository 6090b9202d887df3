/*
 * Checks that a single payments call through the checkout's drop-in service produces exactly two
 * entries in the backend log: the submitted payload at ERROR level and the provider's answer at
 * INFO level. A token valid for one hour is stored first, so the log requests are sent as a
 * signed-in customer. The tracking sender is prepared before the service is created.
 */
package cz.ixlatia.app.adyen

import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import backend.register
import cz.ixlatia.app.auth.AuthTokenStorage
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.freshTrackingSender
import testing.waitFor

/**
 * Job 138: the checkout's drop-in service logs the payment call and the provider's answer to the
 * backend log (`PUT api/v1/log`) through TrackingEventLogger and the app's log service.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentBackendLogTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun thePaymentCallAndTheProvidersAnswerAreLoggedToTheBackend() {
        // 3_600_000 ms is one hour, so the token is still valid when the log calls read it.
        AuthTokenStorage(ApplicationProvider.getApplicationContext())
            .saveToken(register(backend.stub, "log@example.com"), Date(System.currentTimeMillis() + 3_600_000L))
        freshTrackingSender()
        val service = Robolectric.setupService(CheckoutAdyenService::class.java)
        service.makePaymentsCall(JSONObject("""{"paymentMethod":{"type":"scheme"}}"""))

        // The entries arrive asynchronously, so the test waits until exactly two are present, then
        // sorts them by message. This fixes the order whatever the arrival: adyen_payload sorts
        // before payment_submit_order.
        val logs = waitFor { backend.stub.logs().takeIf { it.size == 2 } }.sortedBy { it["message"].asText() }
        assertEquals(listOf("Android Adyen: adyen_payload", "Android Adyen: payment_submit_order"), logs.map { it["message"].asText() })
        assertEquals(listOf("INFO", "ERROR"), logs.map { it["level"].asText() })
        // After sorting, the first entry carries the provider's answer as a raw JSON string. The
        // second carries the submitted payload, which is parsed back to check its payment method
        // type.
        assertEquals("""{"resultCode":"Refused"}""", logs[0]["data"].asText())
        assertEquals("scheme", JSONObject(logs[1]["data"].asText()).getJSONObject("paymentMethod").getString("type"))
    }
}
