package appbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class PrimaryButtonItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PrimaryButtonItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static PrimaryButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrimaryButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.primary_button_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PrimaryButtonItemBinding bind(View view) {
        return new PrimaryButtonItemBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
