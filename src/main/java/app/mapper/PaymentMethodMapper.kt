/*
 * Turns a last-used payment method DTO into a LastPaymentMethod with a numeric type code, copying
 * brand, brand name and last four digits unchanged.
 */
package app.mapper

import app.checkout.model.LastPaymentMethod
import cz.ixlatia.api.dto.request.order.LastPaymentMethodDto
import cz.ixlatia.api.dto.request.order.PaymentMethodTypeDto

// Payment type codes: 1 = scheme (card), 2 = Google Pay, 4 = unknown
fun mapPaymentMethod(lastPaymentMethod: LastPaymentMethodDto) = LastPaymentMethod(
    type = if ((lastPaymentMethod.brand == null || lastPaymentMethod.brandName == null || lastPaymentMethod.lastFour == null) && lastPaymentMethod.type == PaymentMethodTypeDto.SCHEME) {
        // A scheme method missing brand, brandName or lastFour gets code 4; for example, SCHEME
        // with lastFour null yields 4, not 1.
        4
    } else {
        // GOOGLEPAY keeps code 2 even when its card details are null.
        when (lastPaymentMethod.type) {
            PaymentMethodTypeDto.SCHEME -> 1
            PaymentMethodTypeDto.GOOGLEPAY -> 2
            PaymentMethodTypeDto.UNKNOWN -> 4
        }
    },
    brand = lastPaymentMethod.brand,
    brandName = lastPaymentMethod.brandName,
    lastFourDigits = lastPaymentMethod.lastFour
)
