package cz.ixlatia.app.ui.profile

import android.util.SparseIntArray
import app.homepage.ItemAdapter
import cz.ixlatia.app.vm.profile.ProfileListItem

class ProfileItemAdapter : ItemAdapter() {

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if an item at this position is not a ProfileListItem.
        val itemId = (items[position] as ProfileListItem).itemId.toInt()
        // Ids missing from VIEW_TYPES fall back to view type 0.
        return VIEW_TYPES.get(itemId, 0)
    }

    companion object {

        // Maps profile item ids to view types
        private val VIEW_TYPES: SparseIntArray = SparseIntArray().apply {
            // Id 1 maps to type 1, id 2 to type 5 and id 14 to type 14, matching the address, baby
            // club and reusable bags factories.
            put(1, 1)
            put(4, 2)
            put(7, 3)
            put(9, 9)
            put(2, 5)
            put(6, 6)
            put(5, 7)
            put(8, 8)
            put(13, 13)
            put(14, 14)
        }
    }
}
