package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ScreenShoppingListWhispererBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ScreenShoppingListWhispererBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ScreenShoppingListWhispererBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenShoppingListWhispererBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_shopping_list_whisperer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenShoppingListWhispererBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ScreenShoppingListWhispererBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
