package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ScreenShoppingListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ScreenShoppingListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ScreenShoppingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenShoppingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_shopping_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenShoppingListBinding bind(View view) {
        return new ScreenShoppingListBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
