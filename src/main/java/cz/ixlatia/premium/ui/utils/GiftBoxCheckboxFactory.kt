package cz.ixlatia.premium.ui.utils

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.sezamo.app.R

/**
 * Factory for creating Gift Box order checkbox views.
 * Shows checked/unchecked checkboxes representing orders progress in gift box.
 */
class GiftBoxCheckboxFactory(
    private val parent: LinearLayout,
    private val totalCount: Int,
    private val remainingCount: Int,
) : (Int) -> ImageView {
    override fun invoke(position: Int): ImageView {
        val checkBox = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_gift_box_order_checkbox, parent, false) as ImageView

        // The first totalCount - remainingCount positions are checked: with total 5 and remaining
        // 2, positions 0-2 are checked and 3-4 are not.
        val isChecked = totalCount - position > remainingCount
        checkBox.setImageResource(if (isChecked) R.drawable.ic_gift_checked else R.drawable.ic_gift_unchecked)
        return checkBox
    }
}
