/*
 * Function-object form of resultToResource, turning any Result into a Resource by delegating
 * directly.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultUnwrapper : (Result<*>) -> Resource<*> {

    override fun invoke(result: Result<*>): Resource<*> {
        return resultToResource(result)
    }
}
