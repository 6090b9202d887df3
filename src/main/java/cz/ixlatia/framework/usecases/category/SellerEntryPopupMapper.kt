/*
 * Converts a Resource holding a seller entry popup component into an optional CategoryMessage,
 * copying content, title and button label.
 */
package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.CategoryMessage
import cz.ixlatia.domain.model.category.components.CatComponent

internal object SellerEntryPopupMapper : (Resource<*>) -> Optional<CategoryMessage> {
    /**
     * All three branches map the same way, so an Error or Processing that carries data still
     * yields a message. Null data yields an empty Optional, and data of another component type
     * fails at the cast.
     */
    override fun invoke(resource: Resource<*>) = when (resource) {
        is Resource.Success -> (resource.data as CatComponent.SellerEntryPopUp?)?.let { component ->
            CategoryMessage(
                message = component.content,
                title = component.title,
                buttonOKLabel = component.buttonLabel,
            )
        }
        is Resource.Processing -> (resource.data as CatComponent.SellerEntryPopUp?)?.let { component ->
            CategoryMessage(
                message = component.content,
                title = component.title,
                buttonOKLabel = component.buttonLabel,
            )
        }
        else -> (resource.data as CatComponent.SellerEntryPopUp?)?.let { component ->
            CategoryMessage(
                message = component.content,
                title = component.title,
                buttonOKLabel = component.buttonLabel,
            )
        }
    }.toOptional()
}
