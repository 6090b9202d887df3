/*
 * Gives typed access to the announcements row, either inflating its layout or binding a view
 * already inflated. Both inflate paths end in bind, which looks up the recycler and then the
 * indicator and builds the binding only when both are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rd.PageIndicatorView;
import com.sezamo.app.R;

/** The homepage announcements row: the announcement cards and their page indicator. */
public final class ListItemHomepageAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recycler;
    public final PageIndicatorView indicator;

    public ListItemHomepageAnnouncementBinding(ConstraintLayout rootView, RecyclerView recycler, PageIndicatorView indicator) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.indicator = indicator;
    }

    public static ListItemHomepageAnnouncementBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the row's root, not the parent, and adds
        // it by hand; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.list_item_homepage_announcement, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageAnnouncementBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.indicator;
            PageIndicatorView indicator = ViewBindings.findChildViewById(view, id);
            if (indicator == null) {
                break missingId;
            }
            return new ListItemHomepageAnnouncementBinding((ConstraintLayout) view, recycler, indicator);
        }
        // Reached only by a break, with id still set to the failed lookup: a missing indicator
        // leaves R.id.indicator, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
