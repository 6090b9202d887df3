/*
 * Holds the address type screen's views: a benefits RecyclerView, two choice buttons for a pickup
 * point or manual selection, and an included toolbar reached through its own
 * MaterialToolbarBinding. The constructor only stores views the caller has already found, with no
 * lookup or null check, and getRoot returns the field root.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class AddressTypeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView benefitsList;
    public final MaterialButton buttonPickupPoint;
    public final MaterialButton buttonSelectManually;
    public final MaterialToolbarBinding includeToolbar;

    public AddressTypeBinding(ConstraintLayout root, RecyclerView benefitsList, MaterialButton buttonPickupPoint, MaterialButton buttonSelectManually, MaterialToolbarBinding includeToolbar) {
        this.root = root;
        this.benefitsList = benefitsList;
        this.buttonPickupPoint = buttonPickupPoint;
        this.buttonSelectManually = buttonSelectManually;
        this.includeToolbar = includeToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
