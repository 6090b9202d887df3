/*
 * Wraps the root ConstraintLayout of an action panel row so it can be passed around as a
 * ViewBinding. The root field is the only state kept, and getRoot returns it unchanged.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ActionPanelBinding(ConstraintLayout rootView, MaterialButton shopForGiftButton, MaterialButton notGiftButton, MaterialButton primaryButton, TextView titleText, ImageView iconView, TextView textView, ReservationTimeBinding reservation) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
