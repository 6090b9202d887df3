package app.di3

import geo.Koin
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.instance.e_2

internal class InstanceRegistry(val _koin: Koin) {
   /**
    * A ConcurrentHashMap rejects null keys and values.
    */
   val cache = ConcurrentHashMap<Any, Any>()
   val factories = HashMap<Int, e_2<*>>()
}
