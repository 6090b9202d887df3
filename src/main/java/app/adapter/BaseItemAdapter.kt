package app.adapter

import app.homepage.ItemAdapter

/**
 * An item adapter whose view type is the id the subclass gives each position.
 */
abstract class BaseItemAdapter : ItemAdapter() {

    abstract fun getItemIdAt(position: Int): Int

    override fun getItemViewType(position: Int): Int = getItemIdAt(position)
}
