/*
 * Holds a price row: a divider plus title, subtitle and price texts under a ConstraintLayout root,
 * with classId chosen by the caller. getRoot returns the root for every id, but for classId 0 the
 * root must be a CheckableConstraintLayout, or the cast throws.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;

public final class PriceRowBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View divider;
    public final TextView price;
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * All five views are stored as given, without null checks.
     */
    public PriceRowBinding(ConstraintLayout rootView, View divider, TextView title, TextView subtitle, TextView price, int classId) {
        this.classId = classId;
        this.rootLayout = rootView;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return (CheckableConstraintLayout) this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
