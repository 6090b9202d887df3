/*
 * Holds the buy-again screen's views: a select-all checkbox, the list, an add-selected-to-cart
 * button and the bound toolbar include. All come from the constructor, since no inflate or bind is
 * defined here, and getRoot returns the view field.
 */
package viewbinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import app.ui.binding4.MaterialToolbarBinding;

public final class ScreenBuyAgainBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final MaterialButton btnAddSelectedToCart;
    public final CheckBox checkboxSelectAll;
    public final RecyclerView recyclerBuyAgain;
    /**
     * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's
     * own fields are reached through it.
     */
    public final MaterialToolbarBinding toolbarInclude;

    public ScreenBuyAgainBinding(ConstraintLayout view, MaterialButton btnAddSelectedToCart, CheckBox checkboxSelectAll, RecyclerView recyclerBuyAgain, MaterialToolbarBinding toolbarInclude) {
        this.view = view;
        this.btnAddSelectedToCart = btnAddSelectedToCart;
        this.checkboxSelectAll = checkboxSelectAll;
        this.recyclerBuyAgain = recyclerBuyAgain;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
