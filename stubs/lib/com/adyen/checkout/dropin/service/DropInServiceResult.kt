// Stands in for Adyen Checkout's DropInServiceResult (com.adyen.checkout:drop-in), which no version
// served here provides: how a payment or details call ended.
package com.adyen.checkout.dropin.service

sealed class DropInServiceResult {
    class Finished(val result: String) : DropInServiceResult()
    class Action(val action: com.adyen.checkout.components.model.payments.response.Action) : DropInServiceResult()
    class Error(val errorMessage: String? = null, val reason: String? = null, val dismissDropIn: Boolean = false) : DropInServiceResult()
}
