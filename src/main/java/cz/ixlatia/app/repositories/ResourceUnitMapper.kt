/*
 * Rewrites a Resource of Optional<Unit> into a Resource of Unit, keeping its kind and its error
 * fields.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlin.jvm.internal.Lambda

class ResourceUnitMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as Resource<Optional<Unit>>
        // The Optional itself is never inspected: any non-null data becomes Unit and null stays
        // null, e.g. a Success with data gives Success(Unit).
        val unUsed = it.data?.let { Unit }

        return when (it) {
            is Resource.Success -> {
                Resource.Success(unUsed)
            }

            is Resource.Processing -> {
                Resource.Processing(unUsed)
            }

            is Resource.Error -> {
                Resource.Error(
                    source = it.source,
                    message = it.message,
                    data = unUsed,
                    type = it.type
                )
            }
        }
    }
}
