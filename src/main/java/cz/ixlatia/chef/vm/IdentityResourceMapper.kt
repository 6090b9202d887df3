/*
 * Returns the given resource unchanged, as a pass-through mapping step.
 */
package cz.ixlatia.chef.vm

import cz.ixlatia.domain.common.Resource

internal object IdentityResourceMapper : Function1<Resource<*>, Resource<*>> {
    override fun invoke(it: Resource<*>): Resource<*> = it
}
