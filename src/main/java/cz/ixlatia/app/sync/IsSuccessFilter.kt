/*
 * True only when the Resource is a Success, otherwise false.
 */
package cz.ixlatia.app.sync

import cz.ixlatia.domain.common.Resource

object IsSuccessFilter : Function1<Resource<*>, Boolean> {
    override fun invoke(resultRes: Resource<*>): Boolean = resultRes is Resource.Success
}
