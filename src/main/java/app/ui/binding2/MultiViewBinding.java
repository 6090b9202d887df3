/*
 * Bundles a root ViewGroup, an untyped payload and five child views under one binding. getRoot
 * casts root to LinearLayout for kind 0 and to FrameLayout for any other kind; nothing else in the
 * class is read here.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiViewBinding implements ViewBinding {
    public MultiViewBinding(ViewGroup group, Object payload, View header, View body,
                            View footer, View overlay, View spacer, int kind) {
        layoutKind = kind; root = group; data = payload;
        headerView = header; bodyView = body; footerView = footer;
        overlayView = overlay; spacerView = spacer;
    }

    /**
     * data is a plain Object that this class neither checks nor reads.
     */
    public final Object data;
    public final View headerView;
    public final View bodyView;
    public final View footerView;
    public final View overlayView;
    public final View spacerView;

    public final int layoutKind;

    @Override
    public final View getRoot() {
        // FrameLayout and LinearLayout both extend ViewGroup
        switch(layoutKind) {
            // kind and root's class must agree, or the cast throws ClassCastException.
            case 0:
                return (LinearLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    public final ViewGroup root;
}
