/*
 * Caches category components under a key of component type, type string and nullable category id.
 * addToCache stores a Resource under the same three values that getComponent reads by, and clear
 * takes no key.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import io.reactivex.Flowable

interface CatComponentsCacheSource {
    fun getComponent(componentType: ComponentType, type: String, categoryId: Long?):
            Flowable<Optional<Resource<CatComponent>>>

    fun addToCache(componentType: ComponentType, type: String, categoryId: Long?, component: Resource<CatComponent>)
    fun clear()
}
