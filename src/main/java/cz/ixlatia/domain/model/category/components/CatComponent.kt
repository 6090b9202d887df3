/*
 * Models the kinds of content block a category can carry as subtypes of one sealed class, so a
 * `when` over a CatComponent can be exhaustive without an else branch. Nearly every variant
 * repeats a nullable category id, a raw type string and a ComponentType alongside its own payload.
 * The classes are immutable data holders with no behaviour or shared state.
 */
package cz.ixlatia.domain.model.category.components

import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.ComponentType
import cz.ixlatia.domain.model.category.HttpHeader
import cz.ixlatia.domain.model.common.PromotionBanner

/**
 * Being sealed, its direct subclasses can only be declared in this package and module, which keeps
 * exhaustive matches complete.
 */
sealed class CatComponent {
    data class InfoBox(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val id: Int,
        val title: String?,
        val content: String?,
        val icon: String?,
        val backgroundImage: String?,
        val backgroundColor: String?,
        val buttonLabel: String?,
        val labelText: String?,
        val link: String?,
        val textColor: String?
    ) : CatComponent()
    data class SellerEntryPopUp(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val title: String?,
        val content: String?,
        val buttonLabel: String?
    ) : CatComponent()
    /**
     * Backticks let the Kotlin keyword default serve as a property name; it holds one Sort, while
     * available holds a list of Sort values.
     */
    data class Sorting(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val `default`: Sort,
        val available: List<Sort>
    ) : CatComponent()

    data class MessageBox(
        val categoryId: Long?,
        val title: String,
        val type: String,
        val componentType: ComponentType,
        val items: List<Item>
    ) : CatComponent() {
        /**
         * A single entry of the box; only text is required, while link and icon may be null.
         */
        data class Item(
            val text: String,
            val link: String?,
            val icon: String?
        )
    }
    data class CategoryTeaser(
        val categoryId: Long?,
        val id: Int?,
        val type: String,
        val componentType: ComponentType,
        val description: String,
        val icon: String?,
        val headerImage: String?,
        val backgroundImage: String?,
        val link: String?,
        val name: String,
        val productIds: List<Long>,
        val textColor: String?,
        val backgroundColor: String
    ) : CatComponent()

    data class SellerFooter(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val sellerFooters: List<Footer>
    ) : CatComponent() {
        /**
         * Each footer carries its own list of HttpHeader values next to its nullable image, link
         * and text.
         */
        data class Footer(
            val imageUrl: String?,
            val linkUrl: String?,
            val text: String?,
            val headers: List<HttpHeader>
        )
    }

    data class PromotionBanners(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val banners: List<PromotionBanner>
    )

    data class SellerHeader(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val imageUrl: String?,
        val text: String?
    ) : CatComponent()

    data class LastMinuteHeader(
        val categoryId: Long?,
        val type: String,
        val componentType: ComponentType,
        val text: String?,
        val bullets: List<String>
    ) : CatComponent()

    /**
     * A stateless singleton variant: being an object it carries no category id, type or payload,
     * and every reference to it is the same instance.
     */
    object Unknown : CatComponent()
}
