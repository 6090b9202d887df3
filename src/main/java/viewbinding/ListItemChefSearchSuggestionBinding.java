package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefSearchSuggestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemChefSearchSuggestionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemChefSearchSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefSearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_chef_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefSearchSuggestionBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemChefSearchSuggestionBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
