/*
 * Holds direct references to the views of one screen so callers reach them as fields instead of by
 * lookup. Every reference comes in through the constructor and stays fixed, since all fields are
 * final. Nothing is inflated or looked up here, so whoever calls the constructor must already have
 * the views. The ConstraintLayout passed first is what getRoot hands back.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentVouchersBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AppBarLayout appbarLayout;
    public final MaterialButton button;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final CoordinatorLayout coordinator;
    public final TextView expandedTitle;
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    public final TextView totalPrice;

    /**
     * Stores each argument as given with no null check, so a null here only shows up when a caller
     * later uses that field.
     */
    public FragmentVouchersBinding(ConstraintLayout view, AppBarLayout appbarLayout, MaterialButton button, CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinator, TextView expandedTitle, RecyclerView recycler, Toolbar toolbar, TextView totalPrice) {
        this.view = view;
        this.appbarLayout = appbarLayout;
        this.button = button;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinator = coordinator;
        this.expandedTitle = expandedTitle;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.totalPrice = totalPrice;
    }

    /**
     * Meets the ViewBinding contract with the first constructor argument, widened to a plain View.
     */
    @Override
    public View getRoot() {
        return view;
    }
}
