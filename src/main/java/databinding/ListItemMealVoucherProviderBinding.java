package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemMealVoucherProviderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemMealVoucherProviderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemMealVoucherProviderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemMealVoucherProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_meal_voucher_provider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemMealVoucherProviderBinding bind(View view) {
        return new ListItemMealVoucherProviderBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
