package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * single-layout binding holding a ConstraintLayout root and one MaterialButton. getRoot always
 * returns that root.
 */
public final class ConstraintButtonBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootLayout = constraintLayout;
        this.actionButton = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
