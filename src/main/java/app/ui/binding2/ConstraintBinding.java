/*
 * Pairs a root ViewGroup with a label and an icon for layouts whose root is a LinearLayout (kind
 * 0) or a ConstraintLayout (kind 1, or kind 2 from the typed constructor). The general constructor
 * takes the kind from the caller, so it must match root's class for getRoot's cast to succeed.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    public ConstraintBinding(ViewGroup group, View label, View icon, int kind) {
        layoutKind = kind; root = group; labelView = label; iconView = icon;
    }

    public ConstraintBinding(ConstraintLayout layout, ImageView icon, TextView
            label) {
        layoutKind = 2; root = layout; iconView = icon; labelView = label;
    }

    public final View labelView; public final View iconView;

    public final int layoutKind;

    /**
     * Both branches cast root, so with a kind 0 LinearLayout root this throws ClassCastException.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        switch(layoutKind) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Every kind except 0 goes through getRootConstraintLayout.
        switch(layoutKind) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return getRootConstraintLayout();
            default:
                return getRootConstraintLayout();
        }
    }

    public final ViewGroup root;
}
