/*
 * Wraps a single ViewGroup root whose class is chosen by layoutKind: 0 means FrameLayout and any
 * other value means LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameOrLinearBinding implements ViewBinding {
    public final ViewGroup root;

    public final int layoutKind;

    public FrameOrLinearBinding(ViewGroup group, int kind) {
        layoutKind = kind; root = group;
    }

    @Override
    public final View getRoot() {
        // FrameLayout and LinearLayout both extend ViewGroup
        switch(layoutKind) {
            // If the constructor's kind does not match root's class, the cast throws
            // ClassCastException.
            case 0:
                return (FrameLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

}
