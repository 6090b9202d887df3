/*
 * Holds a constraint-layout root together with the image view inside it, and returns that root
 * from getRoot so the caller can display the whole item.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView imageView;

    public ImageItemBinding( ConstraintLayout root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
