package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemHomepageUserSinglePreferenceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemHomepageUserSinglePreferenceBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemHomepageUserSinglePreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageUserSinglePreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_user_single_preference, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageUserSinglePreferenceBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ListItemHomepageUserSinglePreferenceBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
