/*
 * Wraps the address_input layout, whose root is a ConstraintLayout and which exposes no child
 * views. inflate builds it and optionally adds it to a parent. bind simply casts the root, so a
 * view of any other type throws ClassCastException.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class AddressInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public AddressInputBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static AddressInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddressInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the new root, not the parent; addView
        // attaches it when asked.
        View view = inflater.inflate(R.layout.address_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddressInputBinding bind(View view) {
        return new AddressInputBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
