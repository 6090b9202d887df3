/*
 * Lists four membership states, each also found by name among the membership results.
 */
package cz.ixlatia.premium.ui.entity

enum class MembershipState {
    ACTIVATION,
    PAID_ACTIVATION,
    CANCEL,
    CHANGE
}
