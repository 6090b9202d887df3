/*
 * Turns a domain monetization event into the tracking API's request and sends it, acting as the
 * MonetizationEventSink. The event type becomes the request type passed next to the body; context,
 * component and item are each mapped only when present, otherwise null goes into the request. Enum
 * values map by the same name, except that teaser becomes theme and the category infobox takes the
 * request's spelling. Nothing is kept between calls, so each send stands on its own.
 */
package tracking.send

import cz.ixlatia.api.dto.request.tracking.MonetizationEventRequestDto
import cz.ixlatia.api.tracking.MonetizationEventsService
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import network.result.NetworkResult
import tracking.sink.MonetizationEventSink

/**
 * Its only state is the injected tracking service; every send goes through it.
 */
class MonetizationEventSender(
    private val trackingApi: MonetizationEventsService
) : MonetizationEventSink {
    /**
     * Returns the API's NetworkResult unchanged. Failures are neither caught nor retried here.
     */
    override suspend fun sendEvent(event: MonetizationEvent): NetworkResult<Unit> {
        // This when covers each event type with no else branch, so adding a type to the domain
        // enum stops compilation here until it is mapped.
        val type = when (event.eventType) {
            MonetizationEvent.Type.CLICK -> MonetizationEventRequestDto.Type.CLICK
            MonetizationEvent.Type.SHOW -> MonetizationEventRequestDto.Type.SHOW
            MonetizationEvent.Type.ADD_TO_CART -> MonetizationEventRequestDto.Type.ADD_TO_CART
        }
        // A null context stays null in the request; otherwise its type is mapped by name and its
        // id passed through. For example, a CART context with some id becomes a CART ContextDto
        // with that same id.
        val context = event.context?.let { context ->
            MonetizationEventRequestDto.ContextDto(
                type = when (context.type) {
                    MonetizationEvent.Context.ContextType.GENERAL -> MonetizationEventRequestDto.ContextDto.ContextType.GENERAL
                    MonetizationEvent.Context.ContextType.SEARCH_RESULTS -> MonetizationEventRequestDto.ContextDto.ContextType.SEARCH_RESULTS
                    MonetizationEvent.Context.ContextType.CATEGORY -> MonetizationEventRequestDto.ContextDto.ContextType.CATEGORY
                    MonetizationEvent.Context.ContextType.HOMEPAGE -> MonetizationEventRequestDto.ContextDto.ContextType.HOMEPAGE
                    MonetizationEvent.Context.ContextType.FAVORITES -> MonetizationEventRequestDto.ContextDto.ContextType.FAVORITES
                    MonetizationEvent.Context.ContextType.CART -> MonetizationEventRequestDto.ContextDto.ContextType.CART
                    MonetizationEvent.Context.ContextType.PRODUCT_DETAIL -> MonetizationEventRequestDto.ContextDto.ContextType.PRODUCT_DETAIL
                    MonetizationEvent.Context.ContextType.PRICE_HITS -> MonetizationEventRequestDto.ContextDto.ContextType.PRICE_HITS
                    MonetizationEvent.Context.ContextType.MICROSITE -> MonetizationEventRequestDto.ContextDto.ContextType.MICROSITE
                    MonetizationEvent.Context.ContextType.ORDER_SUCCESS -> MonetizationEventRequestDto.ContextDto.ContextType.ORDER_SUCCESS
                },
                id = context.id
            )
        }
        // Same pattern for the component: null stays null, the type is mapped exhaustively and the
        // id passed through.
        val component = event.component?.let { component ->
            MonetizationEventRequestDto.ComponentDto(
                type = when (component.type) {
                    MonetizationEvent.Component.ComponentType.PRODUCT_LIST -> MonetizationEventRequestDto.ComponentDto.ComponentType.PRODUCT_LIST
                    MonetizationEvent.Component.ComponentType.PRODUCT_DETAIL -> MonetizationEventRequestDto.ComponentDto.ComponentType.PRODUCT_DETAIL
                    MonetizationEvent.Component.ComponentType.SALES -> MonetizationEventRequestDto.ComponentDto.ComponentType.SALES
                    MonetizationEvent.Component.ComponentType.CATEGORY_TAB -> MonetizationEventRequestDto.ComponentDto.ComponentType.CATEGORY_TAB
                    MonetizationEvent.Component.ComponentType.PRODUCT_TAB -> MonetizationEventRequestDto.ComponentDto.ComponentType.PRODUCT_TAB
                    MonetizationEvent.Component.ComponentType.PHARMA_TAB -> MonetizationEventRequestDto.ComponentDto.ComponentType.PHARMA_TAB
                    MonetizationEvent.Component.ComponentType.SEARCH_RECOMMENDED -> MonetizationEventRequestDto.ComponentDto.ComponentType.SEARCH_RECOMMENDED
                    MonetizationEvent.Component.ComponentType.SEARCH_NEXT_BEST_OFFER -> MonetizationEventRequestDto.ComponentDto.ComponentType.SEARCH_NEXT_BEST_OFFER
                    MonetizationEvent.Component.ComponentType.MEMBER_GET_MEMBER -> MonetizationEventRequestDto.ComponentDto.ComponentType.MEMBER_GET_MEMBER
                    // A teaser component is sent as THEME, not under its own name.
                    MonetizationEvent.Component.ComponentType.TEASER -> MonetizationEventRequestDto.ComponentDto.ComponentType.THEME
                    // The domain spelling CATEGORY_INFOBOX becomes the request's
                    // CATEGORY_INFO_BOX.
                    MonetizationEvent.Component.ComponentType.CATEGORY_INFOBOX -> MonetizationEventRequestDto.ComponentDto.ComponentType.CATEGORY_INFO_BOX
                },
                id = component.id
            )
        }
        // The item's position and storyId go through unchanged.
        val item = event.item?.let { item ->
            MonetizationEventRequestDto.ItemDto(
                type = when (item.type) {
                    MonetizationEvent.Item.ItemType.PRODUCT -> MonetizationEventRequestDto.ItemDto.ItemType.PRODUCT
                    MonetizationEvent.Item.ItemType.CATEGORY -> MonetizationEventRequestDto.ItemDto.ItemType.CATEGORY
                    MonetizationEvent.Item.ItemType.FAVORITES -> MonetizationEventRequestDto.ItemDto.ItemType.FAVORITES
                    MonetizationEvent.Item.ItemType.BANNER -> MonetizationEventRequestDto.ItemDto.ItemType.BANNER
                    MonetizationEvent.Item.ItemType.BRAND -> MonetizationEventRequestDto.ItemDto.ItemType.BRAND
                    MonetizationEvent.Item.ItemType.SPECIAL_ITEM -> MonetizationEventRequestDto.ItemDto.ItemType.SPECIAL_ITEM
                    MonetizationEvent.Item.ItemType.BUTTON -> MonetizationEventRequestDto.ItemDto.ItemType.BUTTON
                    // As with components, a teaser item is reported to the API as THEME.
                    MonetizationEvent.Item.ItemType.TEASER -> MonetizationEventRequestDto.ItemDto.ItemType.THEME
                },
                id = item.id,
                position = item.position,
                storyId = item.storyId
            )
        }
        // The mapped type goes as its own argument beside the body. isAuthenticated is derived
        // from userId: an event with userId "u1" is sent as authenticated with that id, while a
        // null or empty userId gives false, with the same null or empty value still sent in
        // userId.
        return trackingApi.sendEvent(
            type = type,
            dto = MonetizationEventRequestDto(
                context = context,
                component = component,
                item = item,
                impressionId = event.impressionId,
                isAuthenticated = !event.userId.isNullOrEmpty(),
                userId = event.userId
            )
        )
    }
}
