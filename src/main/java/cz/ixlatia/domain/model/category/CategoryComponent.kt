/*
 * Models the kinds of component a category screen can hold as a closed set of variants, each
 * carrying an optional id, a type string and a layout. Because the interface is sealed, a `when`
 * over it can cover every variant without an else branch, and adding a variant forces such `when`
 * expressions to be updated. Only the two category variants add a products flag; the rest carry
 * just the shared fields. The `Unknown` singleton supplies fixed defaults for a component that
 * matches no other variant.
 */
package cz.ixlatia.domain.model.category

sealed interface CategoryComponent {
    /**
     * Nullable, and always null for `Unknown`, so callers must handle a missing id.
     */
    val id: Long?

    val type: String
    /**
     * Every variant supplies a layout; `Unknown` uses `ComponentLayout.UNKNOWN`.
     */
    val layout: ComponentLayout

    /**
     * Same fields as `Category`, but data-class equality also checks the class, so a teaser never
     * equals a `Category` with identical values.
     */
    data class CategoryTeaser(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout,
        val hasProducts: Boolean
    ) : CategoryComponent

    data class Category(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout,
        val hasProducts: Boolean
    ) : CategoryComponent

    data class PromotionBanners(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class MessageBox(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class Filters(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class Sorting(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class CategoryFilters(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class SellerFooter(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class SellerHeader(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    /**
     * Unlike the two category variants, this carries no `hasProducts` flag.
     */
    data class ProductList(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class LastMinuteHeader(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class Menu(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class InfoBoxComponent(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    data class SellerEntryPopUp(
        override val id: Long?,
        override val type: String,
        override val layout: ComponentLayout
    ) : CategoryComponent

    /**
     * A single shared instance with constant fields, so every unknown component compares equal to
     * every other.
     */
    object Unknown : CategoryComponent {
        override val id: Long? = null
        override val type: String = ""
        override val layout: ComponentLayout = ComponentLayout.UNKNOWN
    }
}
