/*
 * Models the rows of a recipe detail screen as a closed set of entry kinds, each a data class or a
 * single object. Every kind implements isSameAs, which matches another entry by one identifying
 * field (name, id, text, title, url or the whole image or tag list). It returns false for any
 * entry of another kind, because the safe cast yields null and the comparison then fails. Full
 * content equality is left to the data classes' generated equals, so callers can tell a changed
 * entry from a different one.
 */
package app.chef.recipe

import android.os.Parcelable

import cz.ixlatia.domain.model.chef.ChefRecipeType

sealed class ChefListItem {

    data class Source(
        val name: String,
        val image: String,
        val recipeType: ChefRecipeType,
        val url: String,
    ) : ChefListItem() {
        /**
         * Keyed by name only, so two sources with the same name but a different url, image or type
         * count as the same entry.
         */
        override fun isSameAs(other: ChefListItem): Boolean = name == (other as? Source)?.name
    }

    data class Images(val images: List<String>) : ChefListItem() {
        /**
         * Compares the whole image list, so adding, removing or reordering one image makes it a
         * different entry rather than a changed one.
         */
        override fun isSameAs(other: ChefListItem): Boolean = images == (other as? Images)?.images
    }

    data class IngredientsCarousel(
        val title: String,
        val name: String,
        val id: Long,
        val carouselState: Parcelable?,
        val state: CarouselState,
    ) : ChefListItem() {

        /**
         * The id alone decides identity, so the title, the saved scroll state and the loading
         * state can all change while it stays the same entry.
         */
        override fun isSameAs(other: ChefListItem): Boolean =
            other is IngredientsCarousel && id == other.id

        /**
         * Loading while ids are fetched, Empty when none were found, HaveIds with the ids to show.
         */
        sealed class CarouselState {
            object Loading : CarouselState()
            object Empty : CarouselState()
            data class HaveIds(val ids: List<Long>) : CarouselState()
        }
    }

    data class Title(val title: String) : ChefListItem() {
        override fun isSameAs(other: ChefListItem): Boolean = title == (other as? Title)?.title
    }

    data class Step(val number: Int, val text: String, val images: List<String> = emptyList()) : ChefListItem() {
        /**
         * Keyed by text, not by number, so renumbered steps still match and two steps with equal
         * text match each other.
         */
        override fun isSameAs(other: ChefListItem): Boolean = text == (other as? Step)?.text
    }

    data class Tags(val isNew: Boolean, val tags: List<String> = emptyList()) : ChefListItem() {
        /**
         * The isNew flag is ignored, so only a change in the tag list makes a new entry.
         */
        override fun isSameAs(other: ChefListItem): Boolean = tags == (other as? Tags)?.tags
    }

    data class Heading(val string: String) : ChefListItem() {
        /** The heading's text, as its row reads it. */
        val text: String get() = string

        override fun isSameAs(other: ChefListItem): Boolean = string == (other as? Heading)?.string
    }

    object Placeholder : ChefListItem() {
        override fun isSameAs(other: ChefListItem): Boolean = other is Placeholder
    }

    data class EmptySteps(
        val linkUrl: String,
    ) : ChefListItem() {
        override fun isSameAs(other: ChefListItem): Boolean =
            linkUrl == (other as? EmptySteps)?.linkUrl
    }

    data class IngredientsSummaryTitle(
        val title: String,
    ) : ChefListItem() {
        override fun isSameAs(other: ChefListItem): Boolean =
            title == (other as? IngredientsSummaryTitle)?.title
    }

    data class IngredientsSummaryItem(
        val itemName: String,
    ) : ChefListItem() {
        override fun isSameAs(other: ChefListItem): Boolean =
            itemName == (other as? IngredientsSummaryItem)?.itemName
    }

    // Whether [other] represents the same list entry.
    abstract fun isSameAs(other: ChefListItem): Boolean
}
