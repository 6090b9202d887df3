package cz.ixlatia.app.payment

/**
 * Welvavio rejection. handleAction turns its message into a GenericFailure.
 */
data class WelvavioRejectedResult(val data: RejectReason) : PaymentCallback<RejectReason>
