package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemAddressAutocompleteBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemAddressAutocompleteBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemAddressAutocompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemAddressAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_address_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemAddressAutocompleteBinding bind(View view) {
        return new ListItemAddressAutocompleteBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
