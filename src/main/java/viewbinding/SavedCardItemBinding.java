package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class SavedCardItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SavedCardItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static SavedCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SavedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.saved_card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SavedCardItemBinding bind(View view) {
        return new SavedCardItemBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
