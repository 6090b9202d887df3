package cz.ixlatia.app.payment

/**
 * Holds the Welvavio transaction id that handleAction sends for confirmation.
 */
data class WelvavioSuccessResult(val data: String) : PaymentCallback<String>
