/*
 * Lets one bottom-sheet callback drive four effects: corner rounding, scrim and content fading,
 * padding and translation for the fragment, and the pickup button state. Every event is forwarded
 * unchanged to the children in array order. All four children override onSlide, so the throwing
 * base version is never reached through this class.
 */
package cz.ixlatia.app.ui.map.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import cz.ixlatia.app.ui.pickup.detail.PickupFragment
import cz.ixlatia.app.vm.map.PickupViewModel

class CompositeSheetCallback(context: Context, vm: PickupViewModel, holder: PickupFragment)
    : SheetCallback() {

    private val callbacks = arrayOf(
        SheetCornersCallback(context),
        ScrimFadeCallback(vm),
        SheetOffsetCallback(vm, holder),
        PickupButtonCallback(vm)
    )

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        for (callback in callbacks) {
            callback.onSlide(bottomSheet, slideOffset)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        for (callback in callbacks) {
            callback.onStateChanged(bottomSheet, newState)
        }
    }

    override fun onSaveState(layout: FrameLayout, bundle: Bundle) {
        for (callback in callbacks) {
            callback.onSaveState(layout, bundle)
        }
    }

    override fun onRestoreState(layout: FrameLayout, bundle: Bundle) {
        for (callback in callbacks) {
            callback.onRestoreState(layout, bundle)
        }
    }

}
