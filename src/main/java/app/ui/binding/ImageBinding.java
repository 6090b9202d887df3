/*
 * View binding holding a ConstraintLayout root and one ImageView, both given to the constructor;
 * getRoot returns the layout, not the image, for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView image;
    public ImageBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
