/*
 * Holds a FrameLayout root, a categoryMessage text and a container FrameLayout, all supplied to
 * the constructor as they are; getRoot returns the root typed as plain View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ComponentOrderInfoBorderBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView categoryMessage;
    public final FrameLayout container;

    public ComponentOrderInfoBorderBinding(FrameLayout rootView, TextView categoryMessage, FrameLayout container) {
        this.rootView = rootView;
        this.categoryMessage = categoryMessage;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
