/*
 * Keeps a root ViewGroup and one child view for layouts told apart by layoutType. getRoot casts
 * the root to LinearLayout for code 0, RecyclerView for code 1 and ConstraintLayout for any other
 * code.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerHolderBinding implements ViewBinding {
    // which of the layouts sharing this binding class is bound
    public final int layoutType;
    public final ViewGroup rootGroup;
    public final View childView;

    /**
     * Arguments run type code, child view, then root; a root not matching its code's class makes
     * getRoot throw ClassCastException.
     */
    public RecyclerHolderBinding(int n, View view, ViewGroup viewGroup) {
        this.layoutType = n;
        this.rootGroup = viewGroup;
        this.childView = view;
    }

    @Override
    public final View getRoot() {
        View r;
        block1 : {
            switch (this.layoutType) {
                default: {
                    r = (ConstraintLayout)this.rootGroup;
                    break block1;
                }
                case 1: {
                    r = (RecyclerView)this.rootGroup;
                    break block1;
                }
                case 0: 
            }
            r = (LinearLayout)this.rootGroup;
        }
        return r;
    }
}
