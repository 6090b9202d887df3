package membership

/** The membership period a customer picks or holds. */
enum class MembershipModel {
    MONTHLY, YEARLY, NONE
}
