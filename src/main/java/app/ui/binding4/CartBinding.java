/*
 * Holds a cart section's title text, its ConstraintLayout root and the upsell RecyclerView, all
 * passed to the constructor already found. recyclerView is set to the same object as
 * upsellRecycler, so changes through either name reach the one list. getRoot returns layout.
 */
package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CartBinding implements ViewBinding {
    public final AppCompatTextView titleView;
    public final ConstraintLayout layout;
    public final RecyclerView upsellRecycler;
    // The upsell list under the name the cart's list updater reads.
    public final RecyclerView recyclerView;

    public CartBinding(AppCompatTextView titleView, ConstraintLayout layout, RecyclerView upsellRecycler) {
        this.titleView = titleView;
        this.layout = layout;
        this.upsellRecycler = upsellRecycler;
        this.recyclerView = upsellRecycler;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
