package cz.ixlatia.app.payment

/**
 * WelvavioPaymentProvider reports this as a successful payment with the current order review.
 */
class DismissAction : PaymentCallback<Unit>
