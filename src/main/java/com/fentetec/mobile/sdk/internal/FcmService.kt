package com.fentetec.mobile.sdk.internal

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fentetec.mobile.sdk.FentetecMobile

internal class FcmService : FirebaseMessagingService() {

    @JvmField
    val fentetecMobile = FentetecMobile()

    override fun onMessageReceived(message: RemoteMessage) {
        // Incoming messages are forwarded unchanged to the static FentetecMobile entry point.
        FentetecMobile.a(message)
    }

    override fun onNewToken(token: String) {
        // Each new token is passed on as is.
        FentetecMobile.b(token)
    }
}
