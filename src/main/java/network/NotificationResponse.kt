package network

import network.result.NetworkResult

/** A call's network result as the payment notification's mapper names it: [NetworkResult]. */
typealias NotificationResponse = NetworkResult<*>
