/*
 * Inflates or wraps an app bar layout and finds its toolbar, and stops with an exception when the
 * toolbar is absent. Both inflate overloads end in bind, which does the lookup and builds the
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.sezamo.app.R;

public final class HomepageAppBarBinding implements ViewBinding {
    public final AppBarLayout rootView;
    public final MaterialToolbar toolbar;

    public HomepageAppBarBinding(AppBarLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static HomepageAppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only lends layout params, then adds the view
     * by hand when asked. Passing attachToParent true with a null parent fails at addView.
     */
    public static HomepageAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_homepage_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HomepageAppBarBinding bind(View view) {
        int id;
        // id is assigned before the lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not an AppBarLayout.
            return new HomepageAppBarBinding((AppBarLayout) view, toolbar);
        }
        // Reached only through the break. The message ends with the full resource name of the
        // missing id, in the package:id/name form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
