/*
 * Callback with a message; OneClickAdyenProvider reports it as GooglePayError.
 */
package cz.ixlatia.app.payment

class ErrorMessageAction(val message: String) : PaymentCallback<String>
