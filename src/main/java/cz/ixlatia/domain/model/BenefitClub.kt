/*
 * Records a user's club of a given type, whether it is active, and an optional expiry date.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class BenefitClub(
  var userId: Long,
  val type: ClubType,
  val active: Boolean,
  val expires: Date?
)
