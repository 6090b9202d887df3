/*
 * Holds a user's id together with flags for premium and baby club membership.
 */
package user

data class UserData(
  val id: String,
  val isPremium: Boolean,
  val isBabyClub: Boolean
)
