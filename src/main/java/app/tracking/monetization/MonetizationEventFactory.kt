package app.tracking.monetization

import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger
import tracking2.MonetizationInfo

object MonetizationEventFactory {

    /**
     * This tracks the event right away and returns nothing. A null monetizationInfo leaves
     * advertId, advertSpotId and sequence null.
     */
    fun buildProductEvent(
        eventType: MonetizationEvent.Type,
        id: Long,
        monetizationInfo: MonetizationInfo?,
        query: String,
        componentType: MonetizationEvent.Component.ComponentType,
    ) {
        val monetizationEvent = MonetizationEvent(
            type = eventType,
            context = MonetizationEvent.Context(
                contextType = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                searchTerm = query,
            ),
            component = MonetizationEvent.Component(
                componentType,
                null,
            ),
            item = MonetizationEvent.Item(
                type = MonetizationEvent.Item.ItemType.PRODUCT,
                id = id.toString(),
                advertId = monetizationInfo?.advertId,
                advertSpotId = monetizationInfo?.advertSpotId,
            ),
            sequence = monetizationInfo?.sequence,
        )

        // The same call and flag are used in trackItemClick.
        TrackingEventLogger.track(monetizationEvent, false)
    }

    /**
     * Unlike buildProductEvent, this only returns the event, so the caller has to track it.
     * advertSpotId is never set here.
     */
    fun buildFavoritesEvent(
        monetizationInfo: MonetizationInfo,
        id: Long,
        query: String,
        componentType: MonetizationEvent.Component.ComponentType,
    ): MonetizationEvent {
        return MonetizationEvent(
            type = MonetizationEvent.Type.CLICK,
            context = MonetizationEvent.Context(
                contextType = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                searchTerm = query,
            ),
            component = MonetizationEvent.Component(
                componentType,
                null,
            ),
            item = MonetizationEvent.Item(
                type = MonetizationEvent.Item.ItemType.FAVORITES,
                id = id.toString(),
                advertId = monetizationInfo.advertId,
            ),
            sequence = monetizationInfo.sequence,
        )
    }

    /**
     * The when is exhaustive, so a new SearchType value will not compile until it is mapped here.
     */
    fun SearchType.toComponentType(): MonetizationEvent.Component.ComponentType {
        return when (this) {
            SearchType.PRODUCT -> MonetizationEvent.Component.ComponentType.PRODUCT_TAB
            SearchType.CATEGORY -> MonetizationEvent.Component.ComponentType.CATEGORY_TAB
            SearchType.PHARMACY -> MonetizationEvent.Component.ComponentType.PHARMA_TAB
        }
    }

    /**
     * @param itemType 1 for a category, 2 for a brand, 3 for a special item
     */
    fun trackItemClick(
        id: Long,
        query: String,
        componentType: MonetizationEvent.Component.ComponentType?,
        itemType: Int,
    ) {
        val monetizationEvent = MonetizationEvent(
            type = MonetizationEvent.Type.CLICK,
            context = MonetizationEvent.Context(
                contextType = MonetizationEvent.Context.ContextType.SEARCH_RESULTS,
                searchTerm = query,
            ),
            component = componentType?.let {
                MonetizationEvent.Component(
                    componentType,
                    null,
                )
            },
            item = MonetizationEvent.Item(
                type = when(itemType) {
                    1 -> MonetizationEvent.Item.ItemType.CATEGORY
                    2 -> MonetizationEvent.Item.ItemType.BRAND
                    3 -> MonetizationEvent.Item.ItemType.SPECIAL_ITEM
                    else -> throw NoWhenBranchMatchedException()
                },
                id = id.toString(),
            ),
            sequence = null,
        )

        TrackingEventLogger.track(monetizationEvent, false)
    }
}
