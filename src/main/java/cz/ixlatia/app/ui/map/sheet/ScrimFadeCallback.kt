/*
 * Turns the slide offset into two alphas and posts them as ContentAlpha to viewModel.cameraZoom.
 */
package cz.ixlatia.app.ui.map.sheet

import android.view.View
import cz.ixlatia.app.vm.map.PickupViewModel
import sheet.ContentAlpha

class ScrimFadeCallback(val viewModel: PickupViewModel) : SheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // 0% <-> 10% fade out
        var sheet = if (slideOffset in (0.0..1.0 / 10.0)) {
            // Offset 0.05 gives 0.5, while that offset's content alpha is 0. Negative offsets give
            // 0 for both.
            1.0 - slideOffset * 10
        } else {
            0.0
        }
        // 10% <-> 20% fade in
        var content = when (slideOffset) {
            in (1.0 / 10.0..2.0 / 10.0) -> 10 * (slideOffset - 1.0 / 10.0)
            in (2.0 / 10.0..1.0) -> 1.0
            else -> 0.0
        }
        viewModel.cameraZoom.value = ContentAlpha(sheet, content)
    }
}
