/*
 * Holds a loading button: a MaterialButton root, a second MaterialButton field named saveButton
 * and an int kind, all stored as passed to the constructor. getRoot returns rootView.
 */
package viewbinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class LoadingButtonBinding implements ViewBinding {
    public final MaterialButton rootView;
    public final MaterialButton saveButton;
    public final int kind;

    public LoadingButtonBinding(MaterialButton rootView, MaterialButton saveButton, int kind) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
