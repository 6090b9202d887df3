/*
 * Builds monetization tracking events for interactions on search results, each with a
 * SEARCH_RESULTS context keyed by the query string. Product events and item-click events are sent
 * at once through TrackingEventLogger.track. The favorites event is returned for the caller to
 * send. toComponentType supplies the component type for a search tab.
 */
package app.tracking.monetization

import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger
import tracking2.MonetizationInfo

object MonetizationEventFactory {

    /**
     * This tracks the event right away and returns nothing. A null monetizationInfo leaves
     * the impression id, position and story id null.
     */
    fun buildProductEvent(
        type: MonetizationEvent.Type,
        productId: Long,
        monetizationInfo: MonetizationInfo?,
        query: String,
        component: MonetizationEvent.Component.ComponentType,
    ) {
        // Product ids are sent as strings, and the component carries no second value. The event
        // type comes from the caller.
        val monetizationEvent = MonetizationEvent(
            eventType = type,
            context = MonetizationEvent.Context(
                type = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                id = query,
            ),
            component = MonetizationEvent.Component(
                component,
                null,
            ),
            item = MonetizationEvent.Item(
                type = MonetizationEvent.Item.ItemType.PRODUCT,
                id = productId.toString(),
                position = monetizationInfo?.position,
                storyId = monetizationInfo?.storyId,
            ),
            impressionId = monetizationInfo?.impressionID,
        )

        // Both sending methods pass false as the second argument to track.
        TrackingEventLogger.track(monetizationEvent, false)
    }

    /**
     * Unlike buildProductEvent, this only returns the event, so the caller has to track it.
     * The story id is never set here.
     */
    fun buildFavoritesEvent(
        monetizationInfo: MonetizationInfo?,
        productId: Long,
        query: String,
        component: MonetizationEvent.Component.ComponentType,
    ): MonetizationEvent {
        // The event type is always CLICK and the item type is FAVORITES. Position and impression
        // id are taken from monetizationInfo when it is present.
        return MonetizationEvent(
            eventType = MonetizationEvent.Type.CLICK,
            context = MonetizationEvent.Context(
                type = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                id = query,
            ),
            component = MonetizationEvent.Component(
                component,
                null,
            ),
            item = MonetizationEvent.Item(
                type = MonetizationEvent.Item.ItemType.FAVORITES,
                id = productId.toString(),
                position = monetizationInfo?.position,
            ),
            impressionId = monetizationInfo?.impressionID,
        )
    }

    /**
     * Each of the three search types maps to its own tab component.
     */
    fun toComponentType(searchType: SearchType): MonetizationEvent.Component.ComponentType {
        return when (searchType) {
            SearchType.PRODUCT -> MonetizationEvent.Component.ComponentType.PRODUCT_TAB
            SearchType.CATEGORY -> MonetizationEvent.Component.ComponentType.CATEGORY_TAB
            SearchType.PHARMACY -> MonetizationEvent.Component.ComponentType.PHARMA_TAB
        }
    }

    /**
     * @param position the item type: 1 for a category, 2 for a brand, 3 for a special item
     */
    fun trackItemClick(
        id: Long,
        searchQuery: String,
        componentType: MonetizationEvent.Component.ComponentType?,
        position: Int,
    ) {
        // A null componentType leaves the event without a component. The impression id is always
        // null here, and no item position is passed.
        val monetizationEvent = MonetizationEvent(
            eventType = MonetizationEvent.Type.CLICK,
            context = MonetizationEvent.Context(
                type = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                id = searchQuery,
            ),
            component = componentType?.let {
                MonetizationEvent.Component(
                    componentType,
                    null,
                )
            },
            item = MonetizationEvent.Item(
                type = when(position) {
                    // Any position outside 1 to 3 throws before track is called, so no event is
                    // logged for it.
                    1 -> MonetizationEvent.Item.ItemType.CATEGORY
                    2 -> MonetizationEvent.Item.ItemType.BRAND
                    3 -> MonetizationEvent.Item.ItemType.SPECIAL_ITEM
                    else -> throw NoWhenBranchMatchedException()
                },
                id = id.toString(),
            ),
            impressionId = null,
        )

        TrackingEventLogger.track(monetizationEvent, false)
    }
}
