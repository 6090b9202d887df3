package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType

/**
 * Writes a Processing marker for this component key; the callback argument itself is never read.
 */
class ComponentCacheUpdater(
    private val repository: CatComponentsRepositoryImpl,
    private val componentType: ComponentType,
    private val type: String,
    private val categoryId: Long?
) : (ls.c_2) -> Unit {
    override fun invoke(dispo: ls.c_2) {
        repository.cacheSource.addToCache(componentType, type, categoryId, Resource.Processing())
    }
}
