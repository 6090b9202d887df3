/*
 * Wraps the size-tag layout, a FrameLayout root holding one AppCompatTextView, in an object with
 * typed references to both. Both inflate overloads finish in bind, so every instance made through
 * the static methods has passed the same check that the text view exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeProductDetailSizeTagBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView productSizeTagValue;

    public IncludeProductDetailSizeTagBinding(FrameLayout rootView, AppCompatTextView productSizeTagValue) {
        this.rootView = rootView;
        this.productSizeTagValue = productSizeTagValue;
    }

    public static IncludeProductDetailSizeTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeProductDetailSizeTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params and attaching is
        // done by hand below; parent must therefore be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.include_product_detail_size_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailSizeTagBinding bind(View view) {
        int id;
        // id keeps the last ID tried, so breaking out of the block reaches the throw with the name
        // of the view that was missing.
        missingId: {
            id = R.id.productSizeTagValue;
            AppCompatTextView productSizeTagValue = ViewBindings.findChildViewById(view, id);
            if (productSizeTagValue == null) {
                break missingId;
            }
            return new IncludeProductDetailSizeTagBinding((FrameLayout) view, productSizeTagValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
