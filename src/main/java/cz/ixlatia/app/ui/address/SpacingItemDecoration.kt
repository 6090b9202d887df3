/*
 * Adds top spacing to rows of the address benefits list, picking the amount from each row's view
 * type, which is the layout id AddressBenefitsAdapter returns.
 */
package cz.ixlatia.app.ui.address

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    
    val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_vertical)
    
    val paddingVerticalAndHalf =
        context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_vertical_and_half)
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // With no adapter attached, the type is null and neither branch applies, so the row gets
        // no offset.
        val itemViewType = parent.adapter?.getItemViewType(itemPosition)
        
        // Benefit rows get paddingVertical on top except at position 0, while delivery point rows
        // always get one and a half times that. The indexed assignment calls Rect.set(left, top,
        // right, bottom), so only the top is nonzero.
        if (
            itemViewType == R.layout.list_item_address_benefit &&
            itemPosition > 0
        ) {
            outRect[0, paddingVertical, 0] = 0
        } else if (itemViewType == R.layout.list_item_delivery_point_info) {
            outRect[0, paddingVerticalAndHalf, 0] = 0
        }
    }
}
