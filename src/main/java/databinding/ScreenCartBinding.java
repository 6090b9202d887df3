/*
 * Inflates the cart screen and binds its views: the list, swipe refresh, several plain views and
 * seven included sections, each wrapped in its own binding type. inflate leads into bind, which
 * looks up twelve children in a fixed order. For each included section, bind hands the found root
 * to that section's own bind before moving on. Any missing child stops the chain, and the thrown
 * message names the child that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenCartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The undo anchor, contentFrame and coordinator are typed as plain View, so callers must cast
     * them to use layout-specific methods.
     */
    public final View undoSnackBarAnchorView;
    public final RecyclerView recycler;
    /**
     * Binding for the included toolbar section, built in bind from the view carrying the toolbar
     * id rather than stored as a view.
     */
    public final IncludeScreenCartToolbarBinding toolbar;
    public final IncludeScreenCartEssentialBannersBinding essentialBanners;
    public final IncludeScreenCartNoDataBinding noData;
    public final View contentFrame;
    public final IncludeScreenCartSummaryBinding summary;
    public final IncludeScreenCartCheckoutBarBinding checkoutBar;
    public final View coordinator;
    public final IncludeScreenCartNoConnectionOverlayBinding noConnectionOverlay;
    public final IncludeScreenCartLoadingOverlayBinding loadingOverlay;
    /**
     * Looked up last, so any earlier missing child is reported before this one.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes every reference already resolved, so the nested bindings must be built before this is
     * called, as bind does.
     */
    public ScreenCartBinding(ConstraintLayout rootView, View undoSnackBarAnchorView, RecyclerView recycler, IncludeScreenCartToolbarBinding toolbar, IncludeScreenCartEssentialBannersBinding essentialBanners, IncludeScreenCartNoDataBinding noData, View contentFrame, IncludeScreenCartSummaryBinding summary, IncludeScreenCartCheckoutBarBinding checkoutBar, View coordinator, IncludeScreenCartNoConnectionOverlayBinding noConnectionOverlay, IncludeScreenCartLoadingOverlayBinding loadingOverlay, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.undoSnackBarAnchorView = undoSnackBarAnchorView;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.essentialBanners = essentialBanners;
        this.noData = noData;
        this.contentFrame = contentFrame;
        this.summary = summary;
        this.checkoutBar = checkoutBar;
        this.coordinator = coordinator;
        this.noConnectionOverlay = noConnectionOverlay;
        this.loadingOverlay = loadingOverlay;
        this.swipeRefresh = swipeRefresh;
    }

    public static ScreenCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the cart layout that bind searches; parent
        // only receives it afterward, when attachToParent is true.
        View view = inflater.inflate(R.layout.screen_cart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenCartBinding bind(View view) {
        int id;
        // Each lookup sets id first, so a break leaves id on the child that failed. For example,
        // if recycler and the toolbar are found but essentialBanners is missing, the exception
        // names the essentialBanners resource.
        missingId: {
            id = R.id.undoSnackBarAnchorView;
            View undoSnackBarAnchorView = ViewBindings.findChildViewById(view, id);
            if (undoSnackBarAnchorView == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar_ = ViewBindings.findChildViewById(view, id);
            if (toolbar_ == null) {
                break missingId;
            }
            // The child bind runs on the toolbar root. If that binding throws for one of its own
            // missing views, the exception comes from there and this method's message is never
            // built.
            IncludeScreenCartToolbarBinding toolbar = IncludeScreenCartToolbarBinding.bind(toolbar_);
            id = R.id.essentialBanners;
            View essentialBanners_ = ViewBindings.findChildViewById(view, id);
            if (essentialBanners_ == null) {
                break missingId;
            }
            IncludeScreenCartEssentialBannersBinding essentialBanners = IncludeScreenCartEssentialBannersBinding.bind(essentialBanners_);
            id = R.id.noData;
            View noData_ = ViewBindings.findChildViewById(view, id);
            if (noData_ == null) {
                break missingId;
            }
            IncludeScreenCartNoDataBinding noData = IncludeScreenCartNoDataBinding.bind(noData_);
            // contentFrame is only checked for presence and gets no binding of its own.
            id = R.id.contentFrame;
            View contentFrame = ViewBindings.findChildViewById(view, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.summary;
            View summary_ = ViewBindings.findChildViewById(view, id);
            if (summary_ == null) {
                break missingId;
            }
            IncludeScreenCartSummaryBinding summary = IncludeScreenCartSummaryBinding.bind(summary_);
            id = R.id.checkoutBar;
            View checkoutBar_ = ViewBindings.findChildViewById(view, id);
            if (checkoutBar_ == null) {
                break missingId;
            }
            IncludeScreenCartCheckoutBarBinding checkoutBar = IncludeScreenCartCheckoutBarBinding.bind(checkoutBar_);
            id = R.id.coordinator;
            View coordinator = ViewBindings.findChildViewById(view, id);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.noConnectionOverlay;
            View noConnectionOverlay_ = ViewBindings.findChildViewById(view, id);
            if (noConnectionOverlay_ == null) {
                break missingId;
            }
            // The cart uses its own overlay binding type here, not NoConnectionOverlayBinding.
            IncludeScreenCartNoConnectionOverlayBinding noConnectionOverlay = IncludeScreenCartNoConnectionOverlayBinding.bind(noConnectionOverlay_);
            id = R.id.loadingOverlay;
            View loadingOverlay_ = ViewBindings.findChildViewById(view, id);
            if (loadingOverlay_ == null) {
                break missingId;
            }
            IncludeScreenCartLoadingOverlayBinding loadingOverlay = IncludeScreenCartLoadingOverlayBinding.bind(loadingOverlay_);
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, and toolbar, summary and the other section
            // fields receive the nested bindings built above.
            return new ScreenCartBinding((ConstraintLayout) view, undoSnackBarAnchorView, recycler, toolbar, essentialBanners, noData, contentFrame, summary, checkoutBar, coordinator, noConnectionOverlay, loadingOverlay, swipeRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the ConstraintLayout type so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
