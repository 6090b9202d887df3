/*
 * Casts the value from resource.peek() to a list and returns an empty list in place of null; a
 * non-list value makes the cast throw.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

internal object ResourceListOrEmpty : (Resource<*>) -> List<*> {
    override fun invoke(resource: Resource<*>): List<*> {
        val list = resource.peek() as List<*>?
        return list ?: emptyList<Any?>()
    }
}
