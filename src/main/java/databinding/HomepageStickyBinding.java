/*
 * Binds a ConstraintLayout that holds a search view and a text view, and requires both. The
 * inflate overloads inflate the layout and pass it to bind. bind looks up each child in turn and
 * throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class HomepageStickyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View search;
    public final TextView deprecatedBanner;

    public HomepageStickyBinding(ConstraintLayout rootView, View search, TextView deprecatedBanner) {
        this.rootView = rootView;
        this.search = search;
        this.deprecatedBanner = deprecatedBanner;
    }

    public static HomepageStickyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and calling addView afterwards gives the view the parent's layout
     * params while leaving attachment to the caller.
     */
    public static HomepageStickyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_homepage_sticky, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomepageStickyBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.search;
            // search is typed as a plain View, so any widget kind under that id is accepted.
            View search = ViewBindings.findChildViewById(view, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.deprecatedBanner;
            TextView deprecatedBanner = ViewBindings.findChildViewById(view, id);
            if (deprecatedBanner == null) {
                break missingId;
            }
            return new HomepageStickyBinding((ConstraintLayout) view, search, deprecatedBanner);
        }
        // Only the break paths reach this line. id then holds search or deprecatedBanner,
        // whichever lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
