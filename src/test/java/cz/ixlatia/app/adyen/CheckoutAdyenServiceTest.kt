package cz.ixlatia.app.adyen

import backend.BackendStub
import backend.call
import com.adyen.checkout.dropin.service.DropInServiceResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.signedIn

/**
 * Job 57: the card the customer enters in the Adyen drop-in is paid through the checkout's drop-in
 * service (the app's own Koin, signed in at the backend stand-in), which asks the shop; the drop-in finishes authorised only when the shop has the payment.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CheckoutAdyenServiceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun finishesTheDropInOnlyWhenTheShopHasThePayment() {
        // The order is placed with a card payment (the review's default), which the drop-in then pays.
        signedIn(stub, "eve@example.com", 57) { token ->
            call(stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
            call(stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
            call(stub, token, "POST", "order-review/contacts", """{"name":"Eve","email":"eve@example.com","phone":"+40700000000"}""")
            call(stub, token, "POST", "order-review/timeslot", """{"slotId":218}""")
            call(stub, token, "POST", "order-review")
        }
        val service = Robolectric.setupService(CheckoutAdyenService::class.java)
        val card = JSONObject("""{"paymentMethod":{"type":"scheme","encryptedCardNumber":"4111"}}""")

        // The provider refuses the card while the shop has no payment.
        val refused = service.makePaymentsCall(card)
        assertEquals("Refused", (refused as DropInServiceResult.Finished).result)

        stub.setPaid(true)
        val paid = service.makePaymentsCall(card)
        assertEquals("Authorised", (paid as DropInServiceResult.Finished).result)
    }
}
