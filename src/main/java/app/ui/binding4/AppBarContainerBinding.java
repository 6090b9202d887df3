/*
 * Keeps a root ViewGroup and two child views for several layouts that share this class, with the
 * caller passing layoutType as the last constructor argument. getRoot casts the root by that code:
 * 0 and 1 go through getConstraintRoot, and any other code treats the root as an AppBarLayout. The
 * root passed in must therefore be of the class its code names.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarContainerBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup rootGroup;
    public final View firstView;
    public final View secondView;

    public AppBarContainerBinding(ViewGroup viewGroup, View view, View view2, int n) {
        this.layoutType = n;
        this.rootGroup = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * Every branch casts to ConstraintLayout, so calling this on a binding whose root is an
     * AppBarLayout throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.layoutType) {
            default: {
                return (ConstraintLayout)this.rootGroup;
            }
            case 0: 
        }
        return (ConstraintLayout)this.rootGroup;
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            default: {
                return (AppBarLayout)this.rootGroup;
            }
            case 1: {
                return this.getConstraintRoot();
            }
            case 0: 
        }
        return this.getConstraintRoot();
    }
}
