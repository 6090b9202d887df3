/*
 * Returns the given resource unchanged, for places that need a mapping function.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object ResourceIdentity : (Resource<*>) -> Resource<*> {

    override fun invoke(it: Resource<*>): Resource<*> = it
}
