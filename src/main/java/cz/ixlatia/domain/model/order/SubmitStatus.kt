/*
 * Names the possible states of an order submission, with no attached codes or behaviour.
 */
package cz.ixlatia.domain.model.order

enum class SubmitStatus {
    COMPLETE,
    ERROR,
    REDIRECT,
    CONFIRM,
    CONTINUE,
    ADYEN,
    UNKNOWN
}
