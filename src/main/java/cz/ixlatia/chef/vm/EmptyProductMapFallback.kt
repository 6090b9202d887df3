/*
 * Turns any error into a successful resource that holds an empty map and discards the throwable.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource

internal object EmptyProductMapFallback : Function1<Throwable, Resource.Success<HashMap<Any?, Any>>> {
    override fun invoke(it: Throwable): Resource.Success<HashMap<Any?, Any>> = Resource.Success(HashMap())
}
