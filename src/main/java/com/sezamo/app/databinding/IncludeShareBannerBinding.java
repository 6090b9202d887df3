/*
 * Binds include_share_banner, a LinearLayout root that is also the banner field, to its share
 * button, image, subtitle and title. bind looks the four children up in a fixed order and builds
 * the binding only when all of them are present inside the root.
 */
package com.sezamo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/** The share banner (include_share_banner): its image, texts and share button. */
public final class IncludeShareBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout shareBanner;
    public final MaterialButton shareButton;
    public final ImageView shareImage;
    public final TextView shareSubTitle;
    public final TextView shareTitle;

    public IncludeShareBannerBinding(LinearLayout rootView, LinearLayout shareBanner, MaterialButton shareButton, ImageView shareImage, TextView shareSubTitle, TextView shareTitle) {
        this.rootView = rootView;
        this.shareBanner = shareBanner;
        this.shareButton = shareButton;
        this.shareImage = shareImage;
        this.shareSubTitle = shareSubTitle;
        this.shareTitle = shareTitle;
    }

    public static IncludeShareBannerBinding bind(View view) {
        // id is updated before each lookup so the throw names the first child that was not found.
        // For example, if the button and image are found but shareSubTitle is missing,
        // shareSubTitle is reported and shareTitle is never looked up.
        int id = R.id.shareButton;
        MaterialButton shareButton = ViewBindings.findChildViewById(view, id);
        if (shareButton != null) {
            id = R.id.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(view, id);
            if (shareImage != null) {
                id = R.id.shareSubTitle;
                TextView shareSubTitle = ViewBindings.findChildViewById(view, id);
                if (shareSubTitle != null) {
                    id = R.id.shareTitle;
                    TextView shareTitle = ViewBindings.findChildViewById(view, id);
                    if (shareTitle != null) {
                        // rootView and shareBanner are the same LinearLayout. The cast throws
                        // ClassCastException if the root is of any other type.
                        return new IncludeShareBannerBinding((LinearLayout) view, (LinearLayout) view, shareButton, shareImage, shareSubTitle, shareTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
