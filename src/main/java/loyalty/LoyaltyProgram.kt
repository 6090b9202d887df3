package loyalty

/**
 * A loyalty program a user can belong to; label is the user label that marks its members.
 */
enum class LoyaltyProgram(val label: String) {
    BabyClub("babyClub"),
}
