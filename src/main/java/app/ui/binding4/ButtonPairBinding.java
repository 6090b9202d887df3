/*
 * Wraps a ConstraintLayout layout that holds two MaterialButtons, a TextView and two
 * ReservationTimeBinding includes; its single field is the root, which getRoot returns.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ButtonPairBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, ReservationTimeBinding reservationTimeBinding, ReservationTimeBinding reservationTimeBinding2) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
