/*
 * Holds the views of a shipping threshold component: a top message, a linear progress bar, and
 * three labelled points along it (first, middle and max), each with a top and a bottom text. Only
 * the constructor fills the fields, from views the caller has already found. There is no inflate
 * or bind here and no null check.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.ui.binding4.ViewShippingDotBinding;

public final class ComponentShippingTresholdBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final ImageView firstItem;
    public final TextView firstTextBottom;
    public final TextView firstTextTop;
    /**
     * The max point is a nested ViewShippingDotBinding rather than a plain view, so its own child
     * views are reached through that binding.
     */
    public final ViewShippingDotBinding maxItem;
    public final TextView maxTextBottom;
    public final TextView maxTextTop;
    public final LinearLayoutCompat middleItem;
    public final TextView middleTextBottom;
    public final TextView middleTextTop;
    public final LinearProgressIndicator progressBar;
    public final TextView topMessage;

    public ComponentShippingTresholdBinding(ConstraintLayout view, ImageView firstItem, TextView firstTextBottom, TextView firstTextTop, ViewShippingDotBinding maxItem, TextView maxTextBottom, TextView maxTextTop, LinearLayoutCompat middleItem, TextView middleTextBottom, TextView middleTextTop, LinearProgressIndicator progressBar, TextView topMessage) {
        this.view = view;
        this.firstItem = firstItem;
        this.firstTextBottom = firstTextBottom;
        this.firstTextTop = firstTextTop;
        this.maxItem = maxItem;
        this.maxTextBottom = maxTextBottom;
        this.maxTextTop = maxTextTop;
        this.middleItem = middleItem;
        this.middleTextBottom = middleTextBottom;
        this.middleTextTop = middleTextTop;
        this.progressBar = progressBar;
        this.topMessage = topMessage;
    }

    /**
     * Returns the ConstraintLayout kept in the field named view, which is the component's root.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
