package cz.ixlatia.app.adyen

import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import com.adyen.checkout.dropin.service.DropInServiceResult
import cz.ixlatia.api.OrderApi
import cz.ixlatia.api.OrderReviewService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 57: the card the customer enters in the Adyen drop-in is paid through the checkout's drop-in
 * service, which asks the shop; the drop-in finishes authorised only when the shop has the payment.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAdyenServiceTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "eve@example.com")
    private val modules = module {
        single<OrderReviewService> { OrderReviewService(appRetrofit(stub, token).create(OrderApi::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun finishesTheDropInOnlyWhenTheShopHasThePayment() {
        // The order is placed with a card payment (the review's default), which the drop-in then pays.
        call(stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":10,"actionType":"add"}]}""")
        call(stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        call(stub, token, "POST", "order-review/contacts", """{"name":"Eve","email":"eve@example.com","phone":"+40700000000"}""")
        call(stub, token, "POST", "order-review/timeslot", """{"slotId":218}""")
        call(stub, token, "POST", "order-review")
        loadKoinModules(modules)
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
