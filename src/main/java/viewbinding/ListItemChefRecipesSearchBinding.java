package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item_chef_recipes_search: the row and its search card include (held in extra,
 * as the adapter builds it).
 */
public final class ListItemChefRecipesSearchBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final Object extra;

    public ListItemChefRecipesSearchBinding(int kind, ConstraintLayout rootView, Object extra) {
        this.kind = kind;
        this.rootView = rootView;
        this.extra = extra;
    }

    public ConstraintLayout asLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
