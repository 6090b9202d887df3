/*
 * Holds a root ViewGroup and three child views for layouts that share this class, with the caller
 * supplying layoutType as the last constructor argument. getRoot casts the root to FrameLayout
 * when the code is 0 and to ConstraintLayout for any other code, so the root passed in must match
 * its code.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChoiceContainerBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup rootGroup;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;

    public ChoiceContainerBinding(ViewGroup viewGroup, View view, View view2, View view3, int n) {
        this.layoutType = n;
        this.rootGroup = viewGroup;
        this.firstChild = view;
        this.secondChild = view2;
        this.thirdChild = view3;
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            default: {
                return (ConstraintLayout)this.rootGroup;
            }
            case 0: 
        }
        return (FrameLayout)this.rootGroup;
    }
}
