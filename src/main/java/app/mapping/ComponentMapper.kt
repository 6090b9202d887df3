/*
 * Translates component type and subtype enums between the API response layer and the domain model.
 * Going from DTO to domain, each UNKNOWN constant becomes null, so callers can skip components
 * they cannot handle. The subtype reverse direction needs no such case because its when covers
 * every domain subtype.
 */
package app.mapping

import cz.ixlatia.api.dto.response.component.ComponentSubtypeDto
import cz.ixlatia.api.dto.response.component.ComponentTypeDto
import cz.ixlatia.domain.model.component.ComponentSubtype
import cz.ixlatia.domain.model.component.ComponentType

object ComponentMapper {
    /**
     * Each when here has no else branch. A constant added to either enum therefore leaves the
     * expression non-exhaustive until it is mapped here.
     */
    fun toComponentSubtype(dto: ComponentSubtypeDto): ComponentSubtype? = when(dto) {
        ComponentSubtypeDto.FAVORITES -> ComponentSubtype.FAVORITES
        ComponentSubtypeDto.FAVORITES_IN_SALE -> ComponentSubtype.FAVORITES_IN_SALE
        ComponentSubtypeDto.SHOPPING_LISTS_RECOMMEND -> ComponentSubtype.SHOPPING_LISTS_RECOMMEND
        ComponentSubtypeDto.UNKNOWN -> null
    }

    fun toComponentType(dto: ComponentTypeDto): ComponentType? = when(dto) {
        ComponentTypeDto.PRODUCT_SECTION -> ComponentType.PRODUCT_SECTION
        ComponentTypeDto.SHOPPING_LISTS -> ComponentType.SHOPPING_LISTS
        ComponentTypeDto.SORTING -> ComponentType.SORTING
        ComponentTypeDto.MENU -> ComponentType.MENU
        ComponentTypeDto.DELISTED_PRODUCTS -> ComponentType.DELISTED_PRODUCTS
        ComponentTypeDto.UNKNOWN -> null
    }

    fun toComponentSubtypeDto(subtype: ComponentSubtype): ComponentSubtypeDto =
        when (subtype) {
            ComponentSubtype.FAVORITES -> ComponentSubtypeDto.FAVORITES
            ComponentSubtype.FAVORITES_IN_SALE -> ComponentSubtypeDto.FAVORITES_IN_SALE
            ComponentSubtype.SHOPPING_LISTS_RECOMMEND -> ComponentSubtypeDto.SHOPPING_LISTS_RECOMMEND
        }
}
