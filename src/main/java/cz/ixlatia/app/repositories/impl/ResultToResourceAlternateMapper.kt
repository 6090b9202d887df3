/*
 * Wraps resultToResource in a singleton function object so it can be passed wherever a
 * Result-to-Resource mapping function is expected.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultToResourceAlternateMapper : (Result<Any>) -> Resource<Any> {
    override fun invoke(p1: Result<Any>): Resource<Any> {
        return p1.resultToResource()
    }
}
