/*
 * Pairs one image view with its ConstraintLayout root for a single tile layout; getRoot returns
 * that root, and image is the only child exposed to callers.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTileBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final ConstraintLayout rootLayout;

    public ImageTileBinding(AppCompatImageView image, ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
