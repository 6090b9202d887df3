/*
 * Wraps any resource's peeked value in a success response, never an error.
 */
package cz.ixlatia.app.vm.favorite

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response

object ResourceToResponseMapper : (Resource<Any>) -> Response<Any?> {
    override fun invoke(it: Resource<Any>): Response<Any?> = Response.Success(it.peek())
}
