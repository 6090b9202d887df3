/*
 * Lists membership outcomes: the four state names, plus manual prolongation and card change.
 */
package cz.ixlatia.premium.ui.entity

enum class MembershipResult {
    ACTIVATION,
    PAID_ACTIVATION,
    MANUAL_PROLONGATION,
    CANCEL,
    CHANGE,
    CARD_CHANGE
}
