/*
 * Shows a flat list of allergens, where root entries and nested entries use different row layouts
 * chosen by the isRoot flag. Both holder types look up the allergenName text view when they are
 * created, and throw a NullPointerException if the layout lacks it. On bind, each holder passes
 * its text view to the shared bindAllergen. That method sets the trimmed title, picks the bullet
 * drawable by level and indents the row by nesting depth.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.domain.model.AllergenListItem
import cz.ixlatia.framework.base.BaseListAdapter
import app.ui.binding4.AnnouncementBinding2
import app.ui.binding4.GiftBoxBinding

class AllergenAdapter : BaseListAdapter<AllergenListItem, AllergenAdapter.AllergenViewHolder>() {

    /**
     * Items count as unchanged whenever their ids match, so a change of title or level under the
     * same id is not compared here.
     */
    override fun areContentsSame(oldItem: AllergenListItem, newItem: AllergenListItem): Boolean = oldItem.id == newItem.id

    /**
     * Root items get view type 0 and all others get 1, and onCreateViewHolder relies on exactly
     * these two values to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        val ingredientItem = getItem(position)
        return if (ingredientItem.isRoot) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergenViewHolder =
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_allergen_root, parent, false)
            AllergenRootViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_allergen_sub, parent, false)
            AllergenSubViewHolder(view)
        }

    abstract class AllergenViewHolder(view: View) : BaseListAdapter.BindableViewHolder<AllergenListItem>(view) {

        /**
         * Read once per holder at construction; bindAllergen adds one gap to the start padding for
         * each nesting level.
         */
        private val levelGap = view.resources.getDimensionPixelSize(R.dimen.ingredient_level_gap)

        fun bindAllergen(view: AppCompatTextView, allergen: AllergenListItem) {
            view.text = allergen.title?.trim()

            // Level 0 rows get the regular bullet, and any deeper row gets the 4dp bullet.
            val markDrawable = if (allergen.level > 0) {
                R.drawable.item_mark_grey_circle_4dp
            } else {
                R.drawable.item_mark_grey_circle
            }
            view.setCompoundDrawablesWithIntrinsicBounds(markDrawable, 0, 0, 0)

            // Indent by one gap per nesting level, at most three levels
            var dimension = 0
            // Example: level 5 with a 12px gap is capped at 3 levels, giving 36px of start
            // padding; level 0 or a negative level gives 0, because repeat then runs no times.
            repeat(minOf(allergen.level, 3)) { dimension += levelGap }
            // Only the start padding is recomputed; the current top and bottom padding are kept.
            view.setPadding(dimension, view.paddingTop, view.paddingEnd, view.paddingBottom)
        }
    }

    class AllergenRootViewHolder(view: View) : AllergenViewHolder(view) {

        private val binding: AnnouncementBinding2

        /**
         * Fails fast when the inflated root row has no allergenName view; the cast below also
         * assumes the row's root is a ConstraintLayout.
         */
        init {
            val allergenName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.allergenName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.allergenName)
                )
            binding = AnnouncementBinding2(2, allergenName, view as ConstraintLayout)
        }

        override fun bind(item: AllergenListItem, position: Int, payload: Parcelable?) {
            bindAllergenItem(item)
        }

        fun bindAllergenItem(item: AllergenListItem) {
            bindAllergen(binding.announcementView as AppCompatTextView, item)
        }
    }

    class AllergenSubViewHolder(view: View) : AllergenViewHolder(view) {

        private val binding: GiftBoxBinding

        init {
            // Same fail-fast lookup as the root holder, but against the sub-item layout.
            val allergenName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.allergenName)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.allergenName)
                )
            binding = GiftBoxBinding(view as ConstraintLayout, allergenName, 4)
        }

        override fun bind(item: AllergenListItem, position: Int, payload: Parcelable?) {
            bindAllergenItem(item)
        }

        fun bindAllergenItem(item: AllergenListItem) {
            bindAllergen(binding.giftBoxBanner as AppCompatTextView, item)
        }
    }
}
