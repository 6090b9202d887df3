/*
 * Converts the sheet's on-screen height into padding, a fab shift and a sheet translation for the
 * hosting PickupFragment. It does nothing until sheetHeights holds both the collapsed and the
 * semi-expanded height.
 */
package cz.ixlatia.app.ui.map.sheet

import android.view.View
import cz.ixlatia.app.ui.pickup.detail.PickupFragment
import cz.ixlatia.app.vm.map.PickupViewModel
import sheet.Padding

class SheetOffsetCallback(val viewModel: PickupViewModel, val holder: PickupFragment) : SheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val collapsedHeight = viewModel.sheetHeights.value?.collapsed ?: return
        val semiExpandedHeight = viewModel.sheetHeights.value?.semiExpanded ?: return

        val visibleHeight = minOf(bottomSheet.height - bottomSheet.top, semiExpandedHeight)
        // Takes half of the height above the collapsed height, negated. Collapsed 200 and visible
        // 400 give −100, so left is 100, top is 300 and the sheet is translated by −400. At or
        // below the collapsed height the offset is 0.
        val sheetOffset = minOf(0f, -(visibleHeight - collapsedHeight) / 2f)

        val left = maxOf(0f, -sheetOffset)
        val top = maxOf(0f, visibleHeight + sheetOffset)

        holder.handleAction(Padding(left.toInt(), top.toInt()))
        holder.translateFab(sheetOffset)
        holder.translateSheet(-visibleHeight.toFloat())
    }
}
