/*
 * View binding pairing a ConstraintLayout root with one MaterialButton; both are supplied through
 * the constructor, and getRoot returns the layout rather than the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public ActionButtonBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootView = constraintLayout;
        this.button = materialButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
