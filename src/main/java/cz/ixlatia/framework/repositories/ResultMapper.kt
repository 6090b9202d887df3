/*
 * Wraps resultToResource as a function object with star types, so any Result can be mapped to a
 * Resource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultMapper : (Result<*>) -> Resource<*> {
    override fun invoke(result: Result<*>): Resource<*> = result.resultToResource()
}
