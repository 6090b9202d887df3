package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class IncludeScreenCartNoConnectionOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public IncludeScreenCartNoConnectionOverlayBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static IncludeScreenCartNoConnectionOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenCartNoConnectionOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_no_connection_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenCartNoConnectionOverlayBinding bind(View view) {
        return new IncludeScreenCartNoConnectionOverlayBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
