package cz.ixlatia.app.payment

/**
 * Callback with no data; WelvavioPaymentProvider treats it as a no-op.
 */
class ResetAction : PaymentCallback<Unit>
