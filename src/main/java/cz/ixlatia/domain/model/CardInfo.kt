/*
 * Describes a card by masked number and expiration; the defaults are an empty number, the creation
 * time and not expired.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class CardInfo(
  val maskedCardNumber: String = "",
  val expiration: Date = Date(),
  val expired: Boolean = false
)
