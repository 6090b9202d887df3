/*
 * Returns the given resource itself, unchanged, as a function object.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.domain.common.Resource

object IdentityMapper : (Resource<*>) -> Resource<*> {
    override fun invoke(resource: Resource<*>): Resource<*> = resource
}
