/*
 * Wraps a layout whose root is a ConstraintLayout, keeping that root as its one field for getRoot;
 * the constructor also receives the layout's ReservationTimeBinding and MaterialButton.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonCardBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ButtonCardBinding2(ConstraintLayout constraintLayout, ReservationTimeBinding reservationTimeBinding, MaterialButton materialButton) {
        this.rootLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
