package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemHomepageSingleClubBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View cardRoot;

    public ListItemHomepageSingleClubBinding(ConstraintLayout rootView, View cardRoot) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
    }

    public static ListItemHomepageSingleClubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageSingleClubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_single_club, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageSingleClubBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.cardRoot;
            View cardRoot = ViewBindings.findChildViewById(view, id);
            if (cardRoot == null) {
                break missingId;
            }
            return new ListItemHomepageSingleClubBinding((ConstraintLayout) view, cardRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
