/*
 * Holds a Koin reference, a concurrent instance cache and an Int-keyed factory map.
 */
package app.di3

import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.instance.InstanceFactory

internal class InstanceRegistry(val _koin: Koin) {
   val cache = ConcurrentHashMap<Any, Any>()
   val factories = HashMap<Int, InstanceFactory<*>>()
}
