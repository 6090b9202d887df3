/*
 * Wraps the delivery-time tooltip include without looking up any child: bind accepts the include's
 * own root, and the inflate methods build that root from the layout and pass it on.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

/**
 * The tooltip included in the delivery-time editor (include_order_delivery_time_tooltip): its root
 * is containerView, which the review's delivery-time observer hides when no slots are shown.
 */
public final class IncludeOrderDeliveryTimeTooltipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout containerView;

    public IncludeOrderDeliveryTimeTooltipBinding(ConstraintLayout rootView, ConstraintLayout containerView) {
        this.rootView = rootView;
        this.containerView = containerView;
    }

    public static IncludeOrderDeliveryTimeTooltipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the view to parent by hand, so it needs a non-null parent.
     */
    public static IncludeOrderDeliveryTimeTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_order_delivery_time_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeOrderDeliveryTimeTooltipBinding bind(View view) {
        // The explicit null check means that a caller passing a missing view, such as the result
        // of a failed lookup, gets a NullPointerException whose message is rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        ConstraintLayout containerView = (ConstraintLayout) view;
        return new IncludeOrderDeliveryTimeTooltipBinding(containerView, containerView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
