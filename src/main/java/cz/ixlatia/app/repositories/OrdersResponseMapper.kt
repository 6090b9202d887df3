/*
 * Converts an orders network result into an Orders resource, mapping the DTO list with the
 * repository's country code.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.order.OrderDto
import cz.ixlatia.app.data.toOrders
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

class OrdersResponseMapper(private val orderRepository: OrderRepository) :
    (NetworkResult<List<OrderDto>>) -> Resource<Orders> {
    override fun invoke(response: NetworkResult<List<OrderDto>>): Resource<Orders> {
        // The country code is read each time a payload is mapped. If it is null, the result is an
        // empty Orders, even for a successful response.
        return networkResultToResource(response.map { orderDtos ->
            orderRepository.countryCode?.let { countryCode ->
                orderDtos.toOrders(countryCode)
            } ?: Orders(emptyList())
        })
    }
}
