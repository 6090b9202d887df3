/*
 * Reads category messages from an optional review resource, giving an empty list when the optional
 * is empty, the resource is not a success, or data is missing.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource

internal object OptionalCartMessagesMapper : (Optional<out Resource<CartReview>>) -> List<CartCategoryMessage> {

    override fun invoke(resource: Optional<out Resource<CartReview>>): List<CartCategoryMessage> {
        return resource.peek(CartCategoryMessagesExtractor)
                .orEmpty()
    }

}
