package cz.ixlatia.app.ui.categories.viewholder

import android.os.Bundle
import android.os.Parcelable

/**
 * Posted after a product belt's list is submitted: puts the belt back at the scroll position its
 * holder saved ("state.itemId"). Kind 2 is a sub-category belt, kind 3 a teaser belt.
 */
class ProductBeltPostRunnable(private val owner: app.viewholder.StatefulViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        val list = when (kind) {
            2 -> (owner as SubCategoryViewHolder).binding.catProductsList
            else -> (owner as TeaserViewHolder).binding.catProductsList
        }
        @Suppress("DEPRECATION")
        (owner.savedState() as? Bundle)?.getParcelable<Parcelable>("state.itemId")
            ?.let { list.layoutManager?.onRestoreInstanceState(it) }
    }
}
