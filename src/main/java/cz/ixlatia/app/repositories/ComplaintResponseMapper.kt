package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

object ComplaintResponseMapper : (Result2<*>) -> Any? {
    override fun invoke(it: Result2<*>): Any? {
        // Maps the payload to its warranty claim id before building the resource.
        return networkResultToResource(it.map(WarrantyClaimIdGetter))
    }
}
