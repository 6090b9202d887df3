package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailCartButtonsMiniIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout addLayout;
    public final FrameLayout addRemoveLayout;
    public final FrameLayout similarLayout;
    public final FrameLayout premiumLayout;

    public IncludeScreenProductDetailCartButtonsMiniIncludeBinding(ConstraintLayout rootView, FrameLayout addLayout, FrameLayout addRemoveLayout, FrameLayout similarLayout, FrameLayout premiumLayout) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.addRemoveLayout = addRemoveLayout;
        this.similarLayout = similarLayout;
        this.premiumLayout = premiumLayout;
    }

    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_cart_buttons_mini_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailCartButtonsMiniIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.addLayout;
            FrameLayout addLayout = ViewBindings.findChildViewById(view, id);
            if (addLayout == null) {
                break missingId;
            }
            id = R.id.addRemoveLayout;
            FrameLayout addRemoveLayout = ViewBindings.findChildViewById(view, id);
            if (addRemoveLayout == null) {
                break missingId;
            }
            id = R.id.similarLayout;
            FrameLayout similarLayout = ViewBindings.findChildViewById(view, id);
            if (similarLayout == null) {
                break missingId;
            }
            id = R.id.premiumLayout;
            FrameLayout premiumLayout = ViewBindings.findChildViewById(view, id);
            if (premiumLayout == null) {
                break missingId;
            }
            return new IncludeScreenProductDetailCartButtonsMiniIncludeBinding((ConstraintLayout) view, addLayout, addRemoveLayout, similarLayout, premiumLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
