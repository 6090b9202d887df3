/*
 * Wraps views that the caller has already found: a MaterialButton root, the save button and an int
 * kind. Nothing here inflates or looks views up, and getRoot returns the root button.
 */
package bindings;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton rootView;
    public final MaterialButton saveButton;
    public final int kind;
    // The save button, under the name the courier step's handler reads.
    public final MaterialButton button;

    public ButtonBinding(MaterialButton rootView, MaterialButton saveButton, int kind) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.kind = kind;
        this.button = saveButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
