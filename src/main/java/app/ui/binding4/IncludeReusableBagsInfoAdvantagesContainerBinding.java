/*
 * Binds a ConstraintLayout container holding the RecyclerView advantagesList. The one-argument
 * inflate delegates to the three-argument form with null and false. That form inflates detached,
 * adds the view to parent only when attachToParent is true, and hands the view to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeReusableBagsInfoAdvantagesContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView advantagesList;

    public IncludeReusableBagsInfoAdvantagesContainerBinding(ConstraintLayout rootView, RecyclerView advantagesList) {
        this.rootView = rootView;
        this.advantagesList = advantagesList;
    }

    public static IncludeReusableBagsInfoAdvantagesContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeReusableBagsInfoAdvantagesContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_reusable_bags_info_advantages_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeReusableBagsInfoAdvantagesContainerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.advantagesList;
            // If no descendant has this ID, advantagesList is null and the break leads to the
            // NullPointerException below. A view with the ID that is not a RecyclerView throws
            // ClassCastException instead.
            RecyclerView advantagesList = ViewBindings.findChildViewById(view, id);
            if (advantagesList == null) {
                break missingId;
            }
            // The root itself is cast, not searched for, so it must be a ConstraintLayout.
            return new IncludeReusableBagsInfoAdvantagesContainerBinding((ConstraintLayout) view, advantagesList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
