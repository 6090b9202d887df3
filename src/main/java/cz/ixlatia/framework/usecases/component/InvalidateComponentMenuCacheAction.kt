/*
 * Clears the repository's component menu cache through its own invalidation call.
 */
package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.repository.ComponentRepository

fun ComponentRepository.invalidateComponentMenuCache() {
    this.invalidateComponentMenuCache()
}
