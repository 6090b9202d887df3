/*
 * Wraps a loading row's root together with an int kind supplied by the creator. The class itself
 * never reads kind, and getRoot returns only the root.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemChefRecipesLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final int kind;

    public ListItemChefRecipesLoadingBinding(ConstraintLayout rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
