/*
 * True for any Resource not in Processing, so in-progress emissions are dropped.
 */
package cz.ixlatia.app.sync

import cz.ixlatia.domain.common.Resource

object IsNotProcessingFilter : Function1<Resource<*>, Boolean> {
    override fun invoke(resultRes: Resource<*>): Boolean = resultRes !is Resource.Processing
}
