/*
 * Returns the given resource unchanged, for places that require a mapping function.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

object IdentityResourceMapper : (Resource<*>) -> Resource<*> {
    override fun invoke(resource: Resource<*>): Resource<*> {
        return resource
    }
}
