/*
 * Binds the chef image detail screen: a ConstraintLayout root with a zoomable PhotoView and the
 * included app bar, itself wrapped in IncludeScreenChefImageDetailAppBarLayoutBinding. Its bind
 * checks the image first, then the app bar include, and leaves the include's own toolbar lookup to
 * the nested bind.
 */
package appbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.github.chrisbanes.photoview.PhotoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenChefImageDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PhotoView image;
    public final IncludeScreenChefImageDetailAppBarLayoutBinding appBarLayout;

    public ScreenChefImageDetailBinding(ConstraintLayout rootView, PhotoView image, IncludeScreenChefImageDetailAppBarLayoutBinding appBarLayout) {
        this.rootView = rootView;
        this.image = image;
        this.appBarLayout = appBarLayout;
    }

    public static ScreenChefImageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenChefImageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_chef_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenChefImageDetailBinding bind(View view) {
        int id;
        // Each lookup sets id before searching, so when a break jumps to the throw, the message
        // names the view that was missing, either the image or the app bar.
        missingId: {
            id = R.id.image;
            PhotoView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            View appBarLayout_ = ViewBindings.findChildViewById(view, id);
            if (appBarLayout_ == null) {
                break missingId;
            }
            // The nested bind can still throw on its own, naming the toolbar, when the include
            // exists but lacks that child.
            IncludeScreenChefImageDetailAppBarLayoutBinding appBarLayout = IncludeScreenChefImageDetailAppBarLayoutBinding.bind(appBarLayout_);
            return new ScreenChefImageDetailBinding((ConstraintLayout) view, image, appBarLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
