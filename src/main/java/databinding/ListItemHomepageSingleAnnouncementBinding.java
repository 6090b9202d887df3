/*
 * Binds one announcement card, a ConstraintLayout root holding a single announcement view.
 * Inflating or binding an existing view both end in bind, which fails with a NullPointerException
 * if that view is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.announcement.AnnouncementView;

/** One announcement card of the homepage announcements row. */
public final class ListItemHomepageSingleAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AnnouncementView announcement;

    public ListItemHomepageSingleAnnouncementBinding(ConstraintLayout rootView, AnnouncementView announcement) {
        this.rootView = rootView;
        this.announcement = announcement;
    }

    public static ListItemHomepageSingleAnnouncementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageSingleAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets this card's root; when attachToParent is true
        // the card is added to the non-null parent afterwards.
        View view = inflater.inflate(R.layout.list_item_homepage_single_announcement, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageSingleAnnouncementBinding bind(View view) {
        int id;
        missingId: {
            // The only lookup, so a failure can only ever name R.id.announcement.
            id = R.id.announcement;
            AnnouncementView announcement = ViewBindings.findChildViewById(view, id);
            if (announcement == null) {
                break missingId;
            }
            return new ListItemHomepageSingleAnnouncementBinding((ConstraintLayout) view, announcement);
        }
        // getResourceName turns the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
