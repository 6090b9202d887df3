/*
 * Loads a category component remotely by component type, type string and nullable category id,
 * emitting Result values through an Observable.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import io.reactivex.Observable

interface CatComponentsRemoteSource {
    fun getComponent(componentType: ComponentType, type: String, categoryId: Long?): Observable<Result<CatComponent>>
}
