/*
 * Wraps resultToResource as a function object so it can be passed directly to Rx map, as
 * getProductRecipes does.
 */
package cz.ixlatia.chef.repo

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultToResourceMapper : Function1<Result<*>, Resource<*>> {
    override fun invoke(result: Result<*>): Resource<*> = resultToResource(result)
}
