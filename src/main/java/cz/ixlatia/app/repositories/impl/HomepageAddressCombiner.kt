/*
 * Builds the homepage delivery message from the delivery-time resource and the optional
 * destination. An error takes first place, then a message naming the address, then a default
 * message.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.toOptional
import app.delivery.vo.DeliveryMessageVo

/** Combines [Resource] delivery-time flow with address flow into a homepage delivery message response. */
internal object HomepageAddressCombiner {
    fun combine(
        timeResource: Resource<Optional<String>>,
        address: Optional<Destination>
    ): Response<Optional<DeliveryMessageVo>> {
        // Time and address are both read first, and a missing time becomes an empty string in
        // either message.
        val time = timeResource.peek()?.get()
        val addressVo = address.peek(DestinationAddressSelector)
        return when {
            // An error wins even when an address is known, and any time it carried is dropped.
            timeResource is Resource.Error -> Response.Error(ErrorSource.THROWABLE, timeResource.message)
            addressVo != null -> Response.Success(
                DeliveryMessageVo.AddressDeliveryMessageVo(addressVo.display.orEmpty(), time.orEmpty()).toOptional()
            )
            else -> Response.Success(
                DeliveryMessageVo.DefaultDeliveryMessageVo("", time.orEmpty()).toOptional()
            )
        }
    }
}
