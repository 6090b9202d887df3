/*
 * Keeps a ConstraintLayout root and two child views for several layouts, with layoutType passed
 * last to the constructor; getRoot's switch has only a default branch, so every code yields the
 * same root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRowBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    /**
     * Both children are plain Views, so code reading them casts to the class its layout placed
     * there.
     */
    public final View firstView;
    public final View secondView;

    public SimpleRowBinding(ConstraintLayout constraintLayout, View view, View view2, int n) {
        this.layoutType = n;
        this.rootLayout = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final View getRoot() {
        ConstraintLayout constraintLayout;
        switch (this.layoutType) {
            default: {
                constraintLayout = this.rootLayout;
                break;
            }
        }
        return constraintLayout;
    }
}
