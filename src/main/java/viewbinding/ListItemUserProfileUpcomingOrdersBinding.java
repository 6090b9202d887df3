/*
 * Holds the profile's upcoming orders section, a ConstraintLayout root and its RecyclerView, built
 * from views passed to the constructor.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemUserProfileUpcomingOrdersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public ListItemUserProfileUpcomingOrdersBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
