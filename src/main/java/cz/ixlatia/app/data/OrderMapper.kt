package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.order.OrderDto
import cz.ixlatia.api.dto.response.order.OrderTimeSlotDto
import cz.ixlatia.app.models.order.Order
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import app.mapping.convertToCountryTimeZone
import app.mapping.toSlotType

fun List<OrderDto>.toOrders(
    countrySelected: CountryCodeType,
): Orders {
    return Orders(
        orders = map { order ->
            Order(
                orderId = order.id,
                itemsCount = order.itemsCount,
                deliveryDate = order.orderTime,
                priceComposition = order.priceComposition?.toPriceComposition(),
                deliverySlot = order.deliverySlot?.toOrderTimeSlot(countrySelected)
            )
        }
    )
}

fun OrderTimeSlotDto.toOrderTimeSlot(
    countrySelected: CountryCodeType,
) = id?.let {
    OrderTimeSlot(
        id = it,
        type = type.toSlotType(),
        start = start?.convertToCountryTimeZone(countrySelected),
        end = end?.convertToCountryTimeZone(countrySelected),
    )
}
