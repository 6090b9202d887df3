/*
 * Binds a LinearLayout that holds two nested sections, each wrapped by its own binding class. bind
 * finds and binds the sticky section first, then the scrollable one. A child missing inside either
 * section therefore throws from that section's own bind before this one finishes. The inflate
 * overloads inflate the layout and then delegate to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class HomepageCollapsingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HomepageStickyBinding sticky;
    public final HomepageScrollableBinding scrollable;
    // The scrollable header, under the name the delivery info binder reads.
    public final HomepageScrollableBinding deliveryInfo;

    public HomepageCollapsingBinding(LinearLayout rootView, HomepageStickyBinding sticky, HomepageScrollableBinding scrollable) {
        this.rootView = rootView;
        this.sticky = sticky;
        this.scrollable = scrollable;
        // Both fields point at the very same HomepageScrollableBinding, so a view reached through
        // one is the same view reached through the other.
        this.deliveryInfo = scrollable;
    }

    public static HomepageCollapsingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the view only when attachToParent is true, which needs a
     * non-null parent.
     */
    public static HomepageCollapsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_homepage_collapsing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomepageCollapsingBinding bind(View view) {
        int id;
        missingId: {
            // Order matters for the error: if both sections are missing, the message names sticky,
            // because it is checked first.
            id = R.id.sticky;
            View sticky_ = ViewBindings.findChildViewById(view, id);
            if (sticky_ == null) {
                break missingId;
            }
            // Can throw its own NullPointerException for a missing child of the sticky section,
            // before scrollable is even looked up.
            HomepageStickyBinding sticky = HomepageStickyBinding.bind(sticky_);
            id = R.id.scrollable;
            View scrollable_ = ViewBindings.findChildViewById(view, id);
            if (scrollable_ == null) {
                break missingId;
            }
            HomepageScrollableBinding scrollable = HomepageScrollableBinding.bind(scrollable_);
            return new HomepageCollapsingBinding((LinearLayout) view, sticky, scrollable);
        }
        // Thrown with the id last assigned, which names whichever section root was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
