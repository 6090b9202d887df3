/*
 * Maps order list responses to app models. Each order takes its price breakdown and delivery slot
 * only when they are present. Slot times are converted using the selected country, and slots
 * without an id are dropped as null.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.PriceCompositionDto
import cz.ixlatia.api.dto.response.order.DeliveryTypeDto
import cz.ixlatia.api.dto.response.order.OrderDto
import cz.ixlatia.api.dto.response.order.OrderTimeSlotDto
import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.models.order.Order
import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import app.mapping.convertToCountryTimeZone
import app.mapping.toPrice
import app.mapping.toSlotType

/**
 * The selected country is passed down so every slot time is converted the same way.
 */
fun List<OrderDto>.toOrders(
    countrySelected: CountryCodeType,
): Orders {
    return Orders(
        orders = map { order ->
            Order(
                id = order.id,
                itemsCount = order.itemsCount,
                orderTime = order.orderTime,
                priceComposition = order.priceComposition?.toPriceComposition(),
                deliverySlot = order.deliverySlot?.toOrderTimeSlot(countrySelected)
            )
        }
    )
}

/**
 * Returns null when the id is null, so the order gets no slot even if start and end are present.
 */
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

fun DeliveryTypeDto.toDeliveryType(): DeliveryType = when (this) {
    // Delivery point maps to PickupPoint. Any unlisted value maps to Unknown.
    DeliveryTypeDto.Courier       -> DeliveryType.Courier
    DeliveryTypeDto.DeliveryPoint -> DeliveryType.PickupPoint
    else                          -> DeliveryType.Unknown
}

/**
 * mapValues keeps every key and converts only the price values.
 */
fun PriceCompositionDto.toPriceComposition() = PriceComposition(
    prices = prices.mapValues { it.value.toPrice() },
)
