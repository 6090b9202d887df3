package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * the root is always a ConstraintLayout, so getRoot never casts and cannot throw, whatever
 * layoutType holds.
 */
public final class ImageTextBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final View titleText;
    public final View iconImage;
    // The gift box's orders (layoutType 2): the list of orders beside the image; null in the others.
    public final LinearLayout ordersContainer;

    /**
     * n is stored unchecked; getRoot does not branch on it and always returns rootLayout.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, View view, View view2, int n) {
        this.layoutType = n;
        this.rootLayout = constraintLayout;
        this.titleText = view;
        this.iconImage = view2;
        this.ordersContainer = null;
    }

    /**
     * the argument order differs from the four-argument constructor: text first, root last. Always
     * sets layoutType 1.
     */
    public ImageTextBinding(TextView textView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout) {
        this.layoutType = 1;
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
        this.titleText = textView;
        this.ordersContainer = null;
    }

    /** The gift box's orders: the root, its image and the list of orders; sets layoutType 2. */
    public ImageTextBinding(ConstraintLayout constraintLayout, AppCompatImageView imageView, LinearLayout ordersContainer) {
        this.layoutType = 2;
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.titleText = ordersContainer;
        this.ordersContainer = ordersContainer;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        switch (this.layoutType) {
            default: {
                constraintLayout = this.rootLayout;
                break;
            }
        }
        return constraintLayout;
    }
}
