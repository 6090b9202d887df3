package cz.ixlatia.api

import backend.BackendStub
import backend.guestApi
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The destinations family (AddressApi through DestinationService) against the backend stand-in: a
 * pickup point the cart is sent to becomes the user's first destination; an unknown one is a
 * server error, not a success.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationServiceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun chosenPickupPointBecomesTheDestination() = runBlocking {
        val service = DestinationService(guestApi(stub, AddressApi::class.java))

        val set = service.setDestinationDeliveryPoint(1, 72) as NetworkResult.Success
        assertEquals(72L, set.content.destination.id)
        assertEquals(72L, (service.getDestinations() as NetworkResult.Success).content.destinations.first().id)

        val unknown = service.setDestinationDeliveryPoint(1, 9999)
        assertTrue(unknown is NetworkResult.Error.Server && unknown.httpCode == 404)
    }
}
