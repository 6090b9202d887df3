/*
 * Returns the given resource unchanged wherever a mapping function is required.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object IdentityResourceFunction : (Resource<*>) -> Resource<*> {
    override fun invoke(p0: Resource<*>): Resource<*> = p0
}
