/*
 * Discards any Resource it receives; PreferenceTypeObserver observes with it.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.domain.common.Resource

object IgnoreResourceHandler : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) = Unit
}
