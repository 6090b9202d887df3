/*
 * Binds the payment web view screen: a ConstraintLayout root holding the toolbar include and a
 * WebView. Its bind checks the include first and binds it through
 * IncludeScreenSodexoWebViewFragmentToolbarBinding, then checks the web view, so the first missing
 * view in that order is the one reported.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenSodexoWebViewFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeScreenSodexoWebViewFragmentToolbarBinding toolbar;
    public final WebView paymentWebView;

    public ScreenSodexoWebViewFragmentBinding(ConstraintLayout rootView, IncludeScreenSodexoWebViewFragmentToolbarBinding toolbar, WebView paymentWebView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.paymentWebView = paymentWebView;
    }

    public static ScreenSodexoWebViewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenSodexoWebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_sodexo_web_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenSodexoWebViewFragmentBinding bind(View view) {
        int id;
        missingId: {
            // The outer layout and the include both use R.id.toolbar: here it finds the include's
            // root, and the nested bind then looks for a toolbar with the same id inside it.
            id = R.id.toolbar;
            View toolbar_ = ViewBindings.findChildViewById(view, id);
            if (toolbar_ == null) {
                break missingId;
            }
            // The nested bind can throw on its own, naming the toolbar, before the web view is
            // checked.
            IncludeScreenSodexoWebViewFragmentToolbarBinding toolbar = IncludeScreenSodexoWebViewFragmentToolbarBinding.bind(toolbar_);
            id = R.id.paymentWebView;
            // Reassigning id before this lookup makes the exception name paymentWebView when the
            // web view is the view that is missing.
            WebView paymentWebView = ViewBindings.findChildViewById(view, id);
            if (paymentWebView == null) {
                break missingId;
            }
            return new ScreenSodexoWebViewFragmentBinding((ConstraintLayout) view, toolbar, paymentWebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
