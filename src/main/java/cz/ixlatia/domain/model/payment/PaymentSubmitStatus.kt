/*
 * Lists seven payment submit states, declared from COMPLETE through UNKNOWN in ordinal order.
 */
package cz.ixlatia.domain.model.payment

enum class PaymentSubmitStatus {
    COMPLETE,
    ERROR,
    REDIRECT,
    CONFIRM,
    CONTINUE,
    ADYEN,
    UNKNOWN
}
