/*
 * Makes payments.PaymentRequest usable under the request package's name.
 */
package request

typealias PaymentRequest = payments.PaymentRequest
