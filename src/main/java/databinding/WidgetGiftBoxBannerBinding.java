/*
 * Binds the gift box banner's three children: background, icon and text. The view passed to bind
 * is kept as rootView without a cast, so any View type can serve as the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** The gift box banner's views; the layout is a merge, so the root is the banner it is inflated into. */
public final class WidgetGiftBoxBannerBinding implements ViewBinding {
    public final View rootView;
    public final View giftBoxBackground;
    public final ImageView giftBoxIcon;
    public final TextView giftBoxText;

    public WidgetGiftBoxBannerBinding(View rootView, View giftBoxBackground, ImageView giftBoxIcon, TextView giftBoxText) {
        this.rootView = rootView;
        this.giftBoxBackground = giftBoxBackground;
        this.giftBoxIcon = giftBoxIcon;
        this.giftBoxText = giftBoxText;
    }

    /**
     * view must already hold the three children when bind runs. They are checked in the order
     * background, icon, text, and the first absent one is named in the exception.
     */
    public static WidgetGiftBoxBannerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.giftBoxBackground;
            View giftBoxBackground = ViewBindings.findChildViewById(view, id);
            if (giftBoxBackground == null) {
                break missingId;
            }
            id = R.id.giftBoxIcon;
            ImageView giftBoxIcon = ViewBindings.findChildViewById(view, id);
            if (giftBoxIcon == null) {
                break missingId;
            }
            id = R.id.giftBoxText;
            TextView giftBoxText = ViewBindings.findChildViewById(view, id);
            if (giftBoxText == null) {
                break missingId;
            }
            // Passed through as a plain View, matching the rootView field, so no type is required
            // of the banner root.
            return new WidgetGiftBoxBannerBinding(view, giftBoxBackground, giftBoxIcon, giftBoxText);
        }
        // Reached only after a break. For example, if the background is found but the icon is not,
        // id is still R.id.giftBoxIcon and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
