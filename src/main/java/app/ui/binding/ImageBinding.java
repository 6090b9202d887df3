package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import g5.a_2;

/**
 * getRoot returns the ConstraintLayout container, not the image view it holds.
 */
public final class ImageBinding implements a_2 {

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
