package network

/** A call's network result without a body, as ResourceResponseMapper names it: [network.result.NetworkResult] of Unit. */
typealias UnitNetworkResult = network.result.NetworkResult<Unit>
