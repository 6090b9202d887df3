package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class DialogShoppingListActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DialogShoppingListActionsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static DialogShoppingListActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShoppingListActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_shopping_list_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShoppingListActionsBinding bind(View view) {
        return new DialogShoppingListActionsBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
