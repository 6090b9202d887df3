package network

import network.result.Result2

/** A call's network result as the payment notification's mapper names it: [Result2]. */
typealias NotificationResponse = Result2<*>
