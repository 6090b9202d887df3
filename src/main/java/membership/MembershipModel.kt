package membership

/** The membership period a customer picks or holds; the app's `FREE` is [NONE]. */
enum class MembershipModel {
    MONTHLY, YEARLY, NONE
}
