package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class DialogShoppingRoutinesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DialogShoppingRoutinesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static DialogShoppingRoutinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShoppingRoutinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_shopping_routines, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShoppingRoutinesBinding bind(View view) {
        return new DialogShoppingRoutinesBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
