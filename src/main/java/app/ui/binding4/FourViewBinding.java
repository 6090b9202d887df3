package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * All views are plain View, and first doubles as the root.
 */
public final class FourViewBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final View description;
    public final View discountsCount;
    public final View first;
    public final View price;

    public FourViewBinding(View first, View description, View discountsCount, View price, int classId) {
        this.classId = classId;
        this.first = first;
        this.description = description;
        this.discountsCount = discountsCount;
        this.price = price;
    }

    /** The second, third and fourth views as the web screen (classId 1) reads them. */
    public final View getSecond() {
        return this.description;
    }

    public final View getThird() {
        return this.discountsCount;
    }

    public final View getFourth() {
        return this.price;
    }

    /** The third view as the leveled progress bar with label (classId 2) reads it: the value text. */
    public final View getProgressValue() {
        return this.discountsCount;
    }

    /**
     * Casts first to ConstraintLayout regardless of classId. getRoot uses it only for classId 0
     * and 1.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // For any other classId, first is returned uncast, so it may be any view type.
        switch (this.classId) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            default:
                return this.first;
        }
    }
}
