/*
 * Loads category page components as Flowable streams of Resource, each keyed by a type string and
 * a category id that may be null.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.components.CatComponent
import io.reactivex.Flowable

interface CatComponentsRepository {
    fun getSellerHeader(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerHeader>>

    fun getSellerFooter(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerFooter>>

    fun getLastMinuteHeader(
        type: String,
        categoryId: Long?
    ): Flowable<Resource<CatComponent.LastMinuteHeader>>

    fun getSellerEntryPopup(type: String, categoryId: Long?): Flowable<Resource<CatComponent.SellerEntryPopUp>>

    fun getSorting(type: String, categoryId: Long?): Flowable<Resource<CatComponent.Sorting>>

    /**
     * getComponent takes a ComponentType selector and emits the general CatComponent, while each
     * other member emits one fixed subtype.
     */
    fun getComponent(
        componentType: ComponentType,
        type: String,
        categoryId: Long?
    ): Flowable<Resource<CatComponent>>
}
