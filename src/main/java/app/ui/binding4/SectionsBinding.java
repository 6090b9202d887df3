/*
 * Binds the sections layout, a ConstraintLayout holding one RecyclerView. All three inflate
 * overloads end in the three-argument form, which inflates unattached and hands the root to bind,
 * where the single required child is looked up and a missing one raises NullPointerException with
 * its resource name.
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

public final class SectionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView sectionsList;

    public SectionsBinding(ConstraintLayout rootView, RecyclerView sectionsList) {
        this.rootView = rootView;
        this.sectionsList = sectionsList;
    }

    /**
     * With a null parent, the root's layout attributes get no container params and nothing is
     * attached.
     */
    public static SectionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sections, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Product detail's sections rows; the row is added by its RecyclerView, parent gives the layout params. */
    public static SectionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SectionsBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.sectionsList;
            RecyclerView sectionsList = ViewBindings.findChildViewById(view, id);
            if (sectionsList == null) {
                break missingId;
            }
            // Returned only if sectionsList exists below the root; the root itself must be a
            // ConstraintLayout or the cast throws.
            return new SectionsBinding((ConstraintLayout) view, sectionsList);
        }
        // id still holds R.id.sectionsList, the only lookup, so that is the only name the message
        // can carry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
