package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ScreenMicrositeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ScreenMicrositeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ScreenMicrositeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenMicrositeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_microsite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenMicrositeBinding bind(View view) {
        return new ScreenMicrositeBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
