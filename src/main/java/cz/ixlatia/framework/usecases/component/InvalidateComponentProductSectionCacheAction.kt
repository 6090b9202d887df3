/*
 * Clears the repository's component product section cache through its own invalidation call.
 */
package cz.ixlatia.framework.usecases.component

import cz.ixlatia.domain.repository.ComponentRepository

fun ComponentRepository.invalidateComponentProductSectionCache() {
    this.invalidateComponentProductSectionCache()
}
