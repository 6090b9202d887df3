package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class OrderRateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public OrderRateBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static OrderRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_order_rate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OrderRateBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new OrderRateBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
