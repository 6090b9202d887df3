/*
 * Wraps the shimmer_card layout, whose ConstraintLayout root has no children looked up by id, so
 * bind only casts and never throws for a missing view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ShimmerCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ShimmerCardBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ShimmerCardBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    public static ShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.shimmer_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShimmerCardBinding bind(View view) {
        // A root of any other class fails here with ClassCastException.
        return new ShimmerCardBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
