/*
 * Ignores the emitted Optional and returns the Resource given at construction, so a stream's
 * emission is replaced by that fixed result.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import kotlin.jvm.internal.Lambda

class ConstantResultMapper(
    private val result: Resource<Destination>
) : Lambda<Resource<Destination>>(1), (Any?) -> Resource<Destination> {

    override fun invoke(p1: Any?): Resource<Destination> {
        val unUsed = p1 as Optional<Unit>
        return result
    }

}
