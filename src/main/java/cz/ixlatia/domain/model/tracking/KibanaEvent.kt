/*
 * Maps each checkout event kind to the string sent to the server as serverValue.
 */
package cz.ixlatia.domain.model.tracking

enum class KibanaEvent(val serverValue: String) {
    PAYMENT_SUCCESS("payment_success"),
    /**
     * Shares payment_success with PAYMENT_SUCCESS, so the server cannot tell the two apart by
     * serverValue.
     */
    PAYMENT_REPO_SUCCESS("payment_success"),
    PAYMENT_STARTED("payment_started"),
    PAYMENT_CANCELED("payment_canceled"),
    PAYMENT_FAILURE("payment_failure"),
    PAYMENT_ERROR("payment_error"),
    /**
     * Sends the same serverValue as PAYMENT_ERROR.
     */
    PAYMENT_REPO_ERROR("payment_error"),
    PAYMENT_SUBMIT_ORDER("payment_submit_order"),
    /**
     * Sends payment_submit_order, the same as PAYMENT_SUBMIT_ORDER.
     */
    PAYMENT_CONFIRM_ORDER("payment_submit_order"),
    ORDER_REVIEW_RESPONSE("payment_order_review_request"),
    PAYMENT_ONE_CLICK("payment_one_click"),
    ADYEN_PAYLOAD("adyen_payload"),
    ADYEN_PAYLOAD_ERROR("adyen_payload_error")
}
