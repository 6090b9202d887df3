/*
 * Holds the views of a list screen: a RecyclerView, a clearable search input, a checkbox that
 * filters to publicly available entries, a toolbar and a nested type switch binding. The
 * ConstraintLayout root is kept as rootView, and the constructor stores each reference unchanged.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import cz.ixlatia.app.ui.components.ClearableAutoCompleteTextView;
import typeswitch.TypeSwitchBinding;

public final class ScreenPickupListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ClearableAutoCompleteTextView searchInput;
    public final MaterialCheckBox showOnlyPubliclyAvailable;
    public final Toolbar toolbar;
    /**
     * typeSwitch is a binding of its own, not a single view, so its widgets are reached through
     * its fields.
     */
    public final TypeSwitchBinding typeSwitch;

    public ScreenPickupListBinding(ConstraintLayout rootView, RecyclerView recyclerView, ClearableAutoCompleteTextView searchInput, MaterialCheckBox showOnlyPubliclyAvailable, Toolbar toolbar, TypeSwitchBinding typeSwitch) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.showOnlyPubliclyAvailable = showOnlyPubliclyAvailable;
        this.toolbar = toolbar;
        this.typeSwitch = typeSwitch;
    }

    /**
     * Returns the ConstraintLayout itself, so callers can use layout-specific calls on it without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
