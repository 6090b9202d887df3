/*
 * Wraps a button component that the caller has already found: its ConstraintLayout, which getRoot
 * returns, a chevron image, a MaterialButton and an int kind. No inflation or lookup happens here,
 * so every field holds exactly what the constructor receives.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ChevronButtonBinding implements ViewBinding {
    public final ConstraintLayout buttonComponent;
    public final ImageView chevron;
    public final MaterialButton button;
    public final int kind;

    public ChevronButtonBinding(ConstraintLayout buttonComponent, ImageView chevron, MaterialButton button, int kind) {
        this.buttonComponent = buttonComponent;
        this.chevron = chevron;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return buttonComponent;
    }
}
