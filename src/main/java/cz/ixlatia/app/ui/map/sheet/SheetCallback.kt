package cz.ixlatia.app.ui.map.sheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Base for the sheet sub-callbacks. Save, restore and state changes are no-ops unless a subclass
 * overrides them.
 */
open class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    open fun onSaveState(layout: FrameLayout, bundle: Bundle) {}
    open fun onRestoreState(layout: FrameLayout, bundle: Bundle) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    // Not expected to be called on the base callback; subclasses override it.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        throw NullPointerException()
    }
}
