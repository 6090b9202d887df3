/*
 * Wraps one inflated root view for the ViewBinding contract, with classId choosing the type the
 * root is returned as. getRoot gives the root cast to ConstraintLayout for ids 0 and 1, and cast
 * to TextView for any other id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHolderBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View rootView;

    public CardHolderBinding(View rootView, int classId) {
        this.classId = classId;
        this.rootView = rootView;
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            default:
                // Any classId other than 0 or 1, for example 2, reaches this branch and needs a
                // TextView root, or the cast throws ClassCastException.
                return (TextView) this.rootView;
        }
    }
}
