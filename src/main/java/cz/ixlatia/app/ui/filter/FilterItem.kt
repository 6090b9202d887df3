/*
 * Models filter list rows as four kinds: a title, a single option, a section of tag options and a
 * show more/less toggle per group.
 */
package cz.ixlatia.app.ui.filter

sealed class FilterItem {

    abstract val id: Long

    data class Title(
        val title: String,
        val isLockable: Boolean
    ) : FilterItem() {

        /**
         * Declared in the body, so the data class hashCode covers only constructor fields; equal
         * fields give equal ids, and distinct rows can still collide.
         */
        override val id: Long = this.hashCode().toLong()
    }

    data class Parameter(val parameter: FilterOption) : FilterItem() {

        override val id: Long = this.hashCode().toLong()
    }

    data class TagsSection(val options: List<FilterOption>) : FilterItem() {

        override val id: Long = this.hashCode().toLong()
    }

    data class ShowMoreLess(
        val filterGroupId: String,
        val isExpanded: Boolean
    ) : FilterItem() {

        override val id: Long = this.hashCode().toLong()
    }
}
