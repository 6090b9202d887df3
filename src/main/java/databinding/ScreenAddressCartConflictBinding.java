/*
 * Collects the views of an address and cart conflict screen: a container for conflict rows, the
 * new address text, save and discard buttons and a nested app bar binding. References come only
 * from the constructor, and getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class ScreenAddressCartConflictBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Container that conflict rows can be added to; the binding itself holds no rows.
     */
    public final LinearLayout conflictsContainer;
    public final MaterialButton discard;
    /**
     * Nested binding, so the app bar's views are reached through it rather than through fields
     * here.
     */
    public final IncludeAppbarBinding includeAppbar;
    public final TextView newAddress;
    public final MaterialButton save;

    public ScreenAddressCartConflictBinding(ConstraintLayout root, LinearLayout conflictsContainer, MaterialButton discard, IncludeAppbarBinding includeAppbar, TextView newAddress, MaterialButton save) {
        this.root = root;
        this.conflictsContainer = conflictsContainer;
        this.discard = discard;
        this.includeAppbar = includeAppbar;
        this.newAddress = newAddress;
        this.save = save;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
