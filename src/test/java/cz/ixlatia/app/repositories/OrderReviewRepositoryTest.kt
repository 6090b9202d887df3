package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import backend.BackendStub
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.model.order.SubmitStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.signedIn

/**
 * The checkout's order review (the order review screen's data), built by the app's own Koin,
 * signed in at the backend stand-in: a signed-in customer's review comes with the contacts
 * they registered with and the payment methods the shop offers; an order whose review is not
 * complete (no delivery address yet) is refused, with the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrderReviewRepositoryTest {

    private val stub = BackendStub.start(0)

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun loadsTheReviewWithContactsAndPaymentMethods() {
        signedIn(stub, "ann@example.com", 58)
        val repository = GlobalContext.get().get<OrderReviewRepository>()

        val resource = repository.observeOrderSummary().blockingLast() as Resource<*>

        assertTrue("$resource", resource is Resource.Success)
        @Suppress("UNCHECKED_CAST")
        val review = (resource.data as Optional<OrderReview>).get()!!
        assertEquals("ann@example.com", review.contactsSection!!.email)
        assertEquals("Test", review.contactsSection!!.name)
        assertTrue(review.paymentSection!!.availableMethods!!.isNotEmpty())
    }

    @Test
    fun refusesAnOrderWhoseReviewIsNotComplete() {
        signedIn(stub, "ann@example.com", 58)
        val repository = GlobalContext.get().get<OrderReviewRepository>()

        val response = runBlocking { repository.submitOrder(false, Agreements(emptyMap())) }

        assertTrue("$response", response is Response.Success)
        val answer = (response as Response.Success).data
        assertEquals(SubmitStatus.ERROR, answer.submitStatus)
        assertEquals("section address is not complete", answer.error!!.message)
    }
}
