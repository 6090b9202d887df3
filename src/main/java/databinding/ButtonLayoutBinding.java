/*
 * Holds a button row's views for view binding: a ConstraintLayout root and its MaterialButton,
 * plus an int kind kept as given. getRoot returns the layout.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton button;
    /**
     * Nothing in this class reads kind.
     */
    public final int kind;

    public ButtonLayoutBinding(ConstraintLayout view, MaterialButton button, int kind) {
        this.view = view;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
