package app.checkout.model

/**
 * A benefit club's kind; value is the text stored in benefit_clubs.type (the server's name).
 */
enum class BenefitClubType(val value: String) {
    Premium("premium"),
    BabyClub("baby_club"),
    SeniorClub("senior_club"),
    Unknown("unknown")
}
