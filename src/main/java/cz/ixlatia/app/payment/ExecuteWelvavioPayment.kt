/*
 * A payment marker that carries an apiKey and a payload as plain strings.
 */
package cz.ixlatia.app.payment

data class ExecuteWelvavioPayment(
    val apiKey: String,
    val payload: String
) : PaymentMarker
