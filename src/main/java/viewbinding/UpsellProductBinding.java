/*
 * Inflates the upsell product layout and binds its one required child, a view with id frame, kept
 * as a plain View. inflate ends in bind, which throws naming that id if frame is absent. getRoot
 * returns the ConstraintLayout root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class UpsellProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View frame;

    public UpsellProductBinding(ConstraintLayout rootView, View frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    public static UpsellProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpsellProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root. When
        // attachToParent is true, the root is added by hand, and parent must not be null.
        View view = inflater.inflate(R.layout.upsell_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UpsellProductBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.frame;
            View frame = ViewBindings.findChildViewById(view, id);
            if (frame == null) {
                break missingId;
            }
            return new UpsellProductBinding((ConstraintLayout) view, frame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
