/*
 * Function object that converts a Long result into a resource by delegating to resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

class LongResultUnwrapper : (Result<Long>) -> Resource<Long> {

    override fun invoke(it: Result<Long>): Resource<Long> =  resultToResource(it)

}
