// Stands in for Adyen Checkout's DropInService (com.adyen.checkout:drop-in), which no version served
// here provides. The payment service is not rebuilt: this Android service only holds the two calls
// the app makes to its own backend; nothing binds to it.
package com.adyen.checkout.dropin.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.json.JSONObject

abstract class DropInService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    abstract fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult

    abstract fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult
}
