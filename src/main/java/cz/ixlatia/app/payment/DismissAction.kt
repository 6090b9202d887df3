package cz.ixlatia.app.payment

/**
 * AdyenDropInPaymentProvider reports this as a successful payment with the current order review.
 */
class DismissAction : PaymentCallback<Unit>
