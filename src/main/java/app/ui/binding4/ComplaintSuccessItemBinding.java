package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.sezamo.app.R;

public final class ComplaintSuccessItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText customReasonInput;

    public ComplaintSuccessItemBinding(ConstraintLayout rootView, TextInputEditText customReasonInput) {
        this.rootView = rootView;
        this.customReasonInput = customReasonInput;
    }

    public static ComplaintSuccessItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintSuccessItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.complaint_success_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComplaintSuccessItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.customReasonInput;
            TextInputEditText customReasonInput = ViewBindings.findChildViewById(view, id);
            if (customReasonInput == null) {
                break missingId;
            }
            return new ComplaintSuccessItemBinding((ConstraintLayout) view, customReasonInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
