/*
 * Binds a pickup-point list screen. inflate builds R.layout.fragment_pickup_list, and bind
 * requires only the recycler view, throwing a NullPointerException that names its id if it is
 * absent. The constructor finds the toggle separately, so the toggle is set whether the binding
 * comes from bind or from a direct constructor call.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class FragmentPickupListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /** Whether the list shows only the public pickup points. */
    public final SwitchMaterial showOnlyPublicToggle;

    public FragmentPickupListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        // This lookup has no null check, so the field is null when no child carries the
        // showOnlyPublicToggle id; test it before use.
        this.showOnlyPublicToggle = ViewBindings.findChildViewById(rootView, R.id.showOnlyPublicToggle);
    }

    public static FragmentPickupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPickupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_pickup_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentPickupListBinding bind(View view) {
        int id;
        missingId: {
            // The message can only name recyclerView's resource, because that is the only id bind
            // checks.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout before the constructor searches it for the
            // toggle.
            return new FragmentPickupListBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
