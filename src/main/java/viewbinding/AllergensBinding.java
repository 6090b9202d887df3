/*
 * Holds an allergen section's views: a contained list, an optional list and a ConstraintLayout
 * Group. The constructor only stores them.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AllergensBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView containedList;
    public final RecyclerView optionalList;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so callers can
     * show or hide the optional part in a single call.
     */
    public final Group optionalGroup;

    public AllergensBinding(ConstraintLayout rootView, RecyclerView containedList, RecyclerView optionalList, Group optionalGroup) {
        this.rootView = rootView;
        this.containedList = containedList;
        this.optionalList = optionalList;
        this.optionalGroup = optionalGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
