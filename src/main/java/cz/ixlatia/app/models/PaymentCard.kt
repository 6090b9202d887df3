/*
 * Plain value holding a card's id, issuer, logo and number strings.
 */
package cz.ixlatia.app.models

data class PaymentCard(val id: String, val issuer: String, val logo: String, val number: String)
