package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

object ResponseResourceMapper : (Result2<*>) -> Any? {
    override fun invoke(it: Result2<*>): Any? {
        // Keeps the payload, unlike the unit-resource mappers in this package.
        return networkResultToResource(it)
    }
}
