package network

/** A call's network result without a body, as ResourceResponseMapper names it: [network.result.Result2] of Unit. */
typealias Result2 = network.result.Result2<Unit>
