/*
 * Holds the root ConstraintLayout, three child views typed as plain View, and an int kind, all
 * stored as given; getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the voucher success screen (kind 2: screen_apply_voucher_success): its close button,
 * confirmation box and toolbar.
 */
public final class InfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Plain View type, so callers cast to reach widget-specific methods.
     */
    public final View close;
    public final View confirmationBox;
    public final View toolbar;
    /**
     * Stored unchanged; the class itself never branches on it.
     */
    public final int kind;

    public InfoBinding(ConstraintLayout root, View close, View confirmationBox, View toolbar, int kind) {
        this.root = root;
        this.close = close;
        this.confirmationBox = confirmationBox;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
