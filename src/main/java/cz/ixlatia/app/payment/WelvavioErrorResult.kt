/*
 * Holds a single String, with data-class value equality, as a PaymentCallback of String.
 */
package cz.ixlatia.app.payment

data class WelvavioErrorResult(val data: String) : PaymentCallback<String> {
}
