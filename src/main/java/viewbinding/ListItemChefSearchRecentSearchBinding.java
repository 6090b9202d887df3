package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefSearchRecentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemChefSearchRecentSearchBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemChefSearchRecentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefSearchRecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_chef_search_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefSearchRecentSearchBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemChefSearchRecentSearchBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
