package cz.ixlatia.app.ui.pickup

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.framework.base.BaseBindingBottomSheet

/**
 * The sheet shown before a private pickup point is chosen (graph destination pickupPointPrivate).
 * Confirming tells the first sibling screen that is a [ConfirmListener] and closes the sheet
 * (the merged click listener's kind 4); the other button only closes it (kind 7).
 */
class PickupPrivatePlaceFragment : BaseBindingBottomSheet() {

    /** A screen that goes on once the private place is confirmed. */
    interface ConfirmListener {
        fun onConfirm()
    }

    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_pickup_private_place, container, false)
        ViewCompat.requireViewById<MaterialButton>(view, R.id.confirm).setOnClickListener {
            // `any` stops at the first ConfirmListener, so later listeners are not called.
            parentFragmentManager.fragments.any {
                if (it is ConfirmListener) {
                    it.onConfirm()
                    true
                } else {
                    false
                }
            }
            dismiss()
        }
        ViewCompat.requireViewById<MaterialButton>(view, R.id.close).setOnClickListener { dismiss() }
        return view
    }
}
