/*
 * Wraps a ConstraintLayout layout with two MaterialButtons, a TextView and one
 * ReservationTimeBinding include; the root is its only field and is what getRoot returns.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairSimpleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ButtonPairSimpleBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextView textView, ReservationTimeBinding reservationTimeBinding) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
