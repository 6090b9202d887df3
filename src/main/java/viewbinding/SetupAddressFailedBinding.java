package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class SetupAddressFailedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SetupAddressFailedBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static SetupAddressFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupAddressFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setup_address_failed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SetupAddressFailedBinding bind(View view) {
        return new SetupAddressFailedBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
