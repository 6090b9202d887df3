package cz.ixlatia.app.payment

/**
 * Callback with no data; AdyenDropInPaymentProvider treats it as a no-op.
 */
class ResetAction : PaymentCallback<Unit>
