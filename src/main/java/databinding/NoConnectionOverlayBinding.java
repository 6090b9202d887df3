/*
 * Inflates or binds the no-connection overlay layout and exposes its retry button.
 * ScreenHomepageBinding calls bind on the overlay it finds inside the homepage. This class
 * therefore serves both standalone inflation and binding an overlay already placed in another
 * layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class NoConnectionOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton retryButton;

    public NoConnectionOverlayBinding(ConstraintLayout rootView, MaterialButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    public static NoConnectionOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoConnectionOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only afterward, so the overlay root is what bind
        // receives.
        View view = inflater.inflate(R.layout.include_no_connection_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Reached from both inflate overloads and from ScreenHomepageBinding.bind, which passes in the
     * overlay view it found by id.
     */
    public static NoConnectionOverlayBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(view, id);
            if (retryButton == null) {
                break missingId;
            }
            return new NoConnectionOverlayBinding((ConstraintLayout) view, retryButton);
        }
        // Reached only when the retry button is missing; the message resolves the id to its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
