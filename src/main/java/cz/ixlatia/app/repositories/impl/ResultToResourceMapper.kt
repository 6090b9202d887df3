/*
 * Singleton function object that delegates each Result straight to resultToResource and returns
 * its Resource unchanged.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.resultToResource

object ResultToResourceMapper : (Result<Any>) -> Resource<Any> {
    override fun invoke(p1: Result<Any>): Resource<Any> {
        return p1.resultToResource()
    }
}
