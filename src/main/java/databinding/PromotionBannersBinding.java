/*
 * Inflates or wraps the promotion banners layout and exposes only its root, because bind looks up
 * no children. Both inflate overloads finish in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class PromotionBannersBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PromotionBannersBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static PromotionBannersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromotionBannersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root. It joins parent only when
        // attachToParent is true, and parent must then not be null.
        View view = inflater.inflate(R.layout.promotion_banners, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PromotionBannersBinding bind(View view) {
        // With no child lookups this never throws the missing-view exception; only a root that is
        // not a ConstraintLayout fails, with ClassCastException.
        return new PromotionBannersBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
