/*
 * Binds a single homepage banner: an image, a title and a message under a ConstraintLayout root.
 * The inflate overloads create the view and pass it to bind, which finds the three children in the
 * order image, title, message and builds the binding only when all three exist; otherwise it
 * throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemHomepageSingleBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView bannerImage;
    public final TextView bannerTitle;
    public final TextView bannerMessage;

    public ListItemHomepageSingleBannerBinding(ConstraintLayout rootView, ImageView bannerImage, TextView bannerTitle, TextView bannerMessage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
        this.bannerMessage = bannerMessage;
    }

    public static ListItemHomepageSingleBannerBinding inflate(LayoutInflater inflater) {
        // The parent is null and attach false, so the root is returned on its own.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageSingleBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the banner root itself; any attaching is done
        // by the addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_homepage_single_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageSingleBannerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(view, id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(view, id);
            if (bannerTitle == null) {
                break missingId;
            }
            id = R.id.bannerMessage;
            TextView bannerMessage = ViewBindings.findChildViewById(view, id);
            if (bannerMessage == null) {
                break missingId;
            }
            // All three children were found; the root is cast to ConstraintLayout and passed along
            // with them.
            return new ListItemHomepageSingleBannerBinding((ConstraintLayout) view, bannerImage, bannerTitle, bannerMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
