package layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The day's restrictions included in the delivery-time editor: a title over a list, in a box
 * (container, the root) whose background tells whether the day has slots.
 */
public final class RestrictionsBinding implements ViewBinding {
    public final TextView title;
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final RecyclerView restrictionsList;

    public RestrictionsBinding(TextView title, ConstraintLayout rootView, ConstraintLayout container,
            RecyclerView restrictionsList) {
        this.title = title;
        this.rootView = rootView;
        this.container = container;
        this.restrictionsList = restrictionsList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
