/*
 * True for every Resource except Processing, so Success and Error both pass.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

internal object IsNotProcessingPredicate : (Resource<*>) -> Boolean {
    override fun invoke(it: Resource<*>): Boolean { return it !is Resource.Processing }
}
