/*
 * Keeps viewModel.bottomSheetState in step with the sheet's slide and state, and changes it only
 * when that LiveData already holds a value.
 */
package cz.ixlatia.app.ui.map.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.ixlatia.app.vm.map.PickupViewModel
import sheet.PickupButton

class PickupButtonCallback(val viewModel: PickupViewModel) : SheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The button animates in over offsets 0.2 to 0.4: offset 0.3 gives (0.3 − 0.2) × 5 = 0.5,
        // offsets of 0.4 and above give 1, and offsets below 0.2 give 0.
        val animationFraction = when (slideOffset) {
            in 2.0 / 10.0..4.0 / 10.0 -> (slideOffset - 2.0 / 10.0) * 5
            in 4.0 / 10.0..1.0 -> 1.0
            else -> 0.0
        }
        viewModel.bottomSheetState.value?.let {
            viewModel.bottomSheetState.value = PickupButton(animationFraction, it.show)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The button is shown only when the sheet is neither hidden nor collapsed and a place is
        // selected. When it is hidden, the fraction resets to 0.
        val show = newState !in arrayOf(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED) && viewModel.selectedPlaceLiveData.value != null
        viewModel.bottomSheetState.value?.let {
            viewModel.bottomSheetState.value =
                PickupButton((if (show) it.animationFraction else 0.0), show)
        }
    }
}
