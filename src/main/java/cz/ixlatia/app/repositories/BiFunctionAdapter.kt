package cz.ixlatia.app.repositories

import app.checkout.model.ApplicationState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import io.reactivex.functions.BiFunction

// Wraps a two-argument function; kind selects the result type expected by the caller.
class BiFunctionAdapter(val kind: Int, val function: (Any?, Any?) -> Any?) : BiFunction<Any, Any, Any> {
    /**
     * Each cast throws if the function returns another type or null; unknown kinds expect a
     * Resource.
     */
    override fun apply(t1: Any, t2: Any): Any = when(kind) {
        0 -> function(t1, t2) as Resource<*>
        1 -> function(t1, t2) as Optional<*>
        2 -> function(t1, t2) as ApplicationState
        else -> function(t1, t2) as Resource<*>
    }
}
