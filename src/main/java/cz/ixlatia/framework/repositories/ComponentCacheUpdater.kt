/*
 * Callback taking a Disposable, which it ignores, that marks the repository cache entry for this
 * component type, type string and category id as Processing, matching the signature doOnSubscribe
 * expects.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType

class ComponentCacheUpdater(
    private val repository: CatComponentsRepositoryImpl,
    private val componentType: ComponentType,
    private val type: String,
    private val categoryId: Long?
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(dispo: io.reactivex.disposables.Disposable) {
        repository.cacheSource.addToCache(componentType, type, categoryId, Resource.Processing())
    }
}
