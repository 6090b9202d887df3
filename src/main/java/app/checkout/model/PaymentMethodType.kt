package app.checkout.model

/** The payment method an order review has selected (`PaymentSection.selectedMethodType`). */
typealias PaymentMethodType = cz.ixlatia.domain.model.order.PaymentType
