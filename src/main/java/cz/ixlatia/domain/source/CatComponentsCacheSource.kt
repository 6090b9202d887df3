package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import `is`.e_2

interface CatComponentsCacheSource {
    /**
     * addToCache takes the same componentType, type and categoryId triple that this lookup uses.
     * categoryId may be null.
     */
    fun getComponent(componentType: ComponentType, type: String, categoryId: Long?):
            e_2<Optional<Resource<CatComponent>>>

    fun addToCache(componentType: ComponentType, type: String, categoryId: Long?, component: Resource<CatComponent>)
    fun clear()
}
