/*
 * Holds an already found recycler, a root and an included toolbar binding, together with an int
 * kind. It has no inflate or bind, so whoever builds it supplies every view, and getRoot returns
 * root.
 */
package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding4.BadgeReservationBinding;

public final class ScreenChefRecipesBinding implements ViewBinding {
    public final int kind;
    public final RecyclerView recycler;
    public final ConstraintLayout root;
    public final BadgeReservationBinding includeToolbar;

    public ScreenChefRecipesBinding(int kind, RecyclerView recycler, ConstraintLayout root, BadgeReservationBinding includeToolbar) {
        this.kind = kind;
        this.recycler = recycler;
        this.root = root;
        this.includeToolbar = includeToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
