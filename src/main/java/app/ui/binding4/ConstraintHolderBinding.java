/*
 * Holds a root view plus one extra view for a layout chosen by classId, and returns the root
 * through ViewBinding. getRoot treats classId 0 as a text-view root and every other id as a
 * ConstraintLayout reached through asConstraintLayout. The view field is stored but not read in
 * this class.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintHolderBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View rootView;
    public final View view;

    public ConstraintHolderBinding(View rootView, View view, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.view = view;
    }

    public final ConstraintLayout asConstraintLayout() {
        switch (this.classId) {
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                // For classId 0 the root must be an AppCompatTextView; asConstraintLayout would
                // fail its cast on such a root, so this branch does not go through it.
                return (AppCompatTextView) this.rootView;
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }
}
