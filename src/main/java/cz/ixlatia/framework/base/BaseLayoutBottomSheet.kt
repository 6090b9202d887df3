/*
 * Bottom sheet base that inflates the layout a subclass names by resource id, falling back to the
 * superclass view when the id is null. On every resume it tracks the screen and sets the window's
 * soft input mode.
 */
package cz.ixlatia.framework.base

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseLayoutBottomSheet : BottomSheetDialogFragment() {

    /**
     * Return null to use the superclass's view instead of inflating a layout.
     */
    abstract fun getLayoutResId(): Int?

    open fun trackScreen() {
        AnalyticsTracker.trackScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        if (layoutResId != null) {
            val viewInflate = inflater.inflate(layoutResId, container, false)
            if (viewInflate != null) {
                return viewInflate
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Final so subclasses cannot override onDestroy; it only delegates to the superclass.
     */
    final override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The soft input mode is skipped when the fragment has no activity or window, because of the
     * safe calls.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
        // 19 = adjust resize + state always hidden
        activity?.window?.setSoftInputMode(19)
    }
}
