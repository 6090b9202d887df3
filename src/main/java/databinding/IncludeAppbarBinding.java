/*
 * Wraps a ConstraintLayout app bar and its single required toolbar. Both inflate overloads inflate
 * the layout and hand it to bind. bind is also the entry point for a view that was inflated
 * elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.sezamo.app.R;

public final class IncludeAppbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    public IncludeAppbarBinding(ConstraintLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static IncludeAppbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload lands here with a null parent and false, so there are no parent
     * layout params and no attaching.
     */
    public static IncludeAppbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_appbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeAppbarBinding bind(View view) {
        int id;
        missingId: {
            // Assigning id first lets the throw below report which view was missing.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // HomepageAppBarBinding looks up the same toolbar id, but here the root must be a
            // ConstraintLayout or this cast fails.
            return new IncludeAppbarBinding((ConstraintLayout) view, toolbar);
        }
        // Reached only when the toolbar lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
