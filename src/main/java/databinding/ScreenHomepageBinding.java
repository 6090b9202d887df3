/*
 * Inflates the homepage screen and binds its app bar, collapsing header, content list and overlay.
 * bind finds each required child by id. For included layouts it passes the found root to that
 * layout's own bind, such as NoConnectionOverlayBinding.bind. The constructor also exposes the
 * collapsing header under a second field name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenHomepageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final HomepageAppBarBinding appBar;
    public final HomepageCollapsingBinding collapsingLayout;
    public final RecyclerView homepageContent;
    public final NoConnectionOverlayBinding noConnectionOverlay;
    // The collapsing header, under the name the delivery info binder reads (toolbar.deliveryInfo).
    public final HomepageCollapsingBinding toolbar;

    /**
     * toolbar is not a parameter; it is set from collapsingLayout, so both fields always hold the
     * same binding object.
     */
    public ScreenHomepageBinding(CoordinatorLayout rootView, HomepageAppBarBinding appBar, HomepageCollapsingBinding collapsingLayout, RecyclerView homepageContent, NoConnectionOverlayBinding noConnectionOverlay) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.homepageContent = homepageContent;
        this.noConnectionOverlay = noConnectionOverlay;
        this.toolbar = collapsingLayout;
    }

    public static ScreenHomepageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenHomepageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the CoordinatorLayout root is what bind receives; parent gets it
        // only when attachToParent is true.
        View view = inflater.inflate(R.layout.screen_homepage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenHomepageBinding bind(View view) {
        int id;
        // Lookup order is appBar, collapsingLayout, homepageContent, noConnectionOverlay. If the
        // first two bind but the list is missing, id holds the homepageContent id and the message
        // names it.
        missingId: {
            id = R.id.appBar;
            View appBar_ = ViewBindings.findChildViewById(view, id);
            if (appBar_ == null) {
                break missingId;
            }
            // A failure inside the app bar's own bind surfaces from there, before the remaining
            // lookups run.
            HomepageAppBarBinding appBar = HomepageAppBarBinding.bind(appBar_);
            id = R.id.collapsingLayout;
            View collapsingLayout_ = ViewBindings.findChildViewById(view, id);
            if (collapsingLayout_ == null) {
                break missingId;
            }
            HomepageCollapsingBinding collapsingLayout = HomepageCollapsingBinding.bind(collapsingLayout_);
            id = R.id.homepageContent;
            RecyclerView homepageContent = ViewBindings.findChildViewById(view, id);
            if (homepageContent == null) {
                break missingId;
            }
            id = R.id.noConnectionOverlay;
            View noConnectionOverlay_ = ViewBindings.findChildViewById(view, id);
            if (noConnectionOverlay_ == null) {
                break missingId;
            }
            // Binds the overlay found inside this screen, reusing the same binding class that also
            // inflates the overlay on its own.
            NoConnectionOverlayBinding noConnectionOverlay = NoConnectionOverlayBinding.bind(noConnectionOverlay_);
            // Casts the root to CoordinatorLayout; another root type throws ClassCastException.
            return new ScreenHomepageBinding((CoordinatorLayout) view, appBar, collapsingLayout, homepageContent, noConnectionOverlay);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Narrows the return type to CoordinatorLayout so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
