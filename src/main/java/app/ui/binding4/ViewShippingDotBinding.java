/*
 * Holds a shipping dot ImageView and an int kind supplied by the caller. dot and maxItemDot are
 * set from the same argument, so they always refer to one ImageView.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

public final class ViewShippingDotBinding implements ViewBinding {
    public final ImageView rootView;
    public final ImageView maxItemDot;
    public final ImageView dot;
    public final int kind;

    public ViewShippingDotBinding(ImageView rootView, ImageView maxItemDot, int kind) {
        this.rootView = rootView;
        this.maxItemDot = maxItemDot;
        this.dot = maxItemDot;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
