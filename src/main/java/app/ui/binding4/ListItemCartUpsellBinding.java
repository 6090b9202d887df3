/*
 * Holds a cart upsell row: its ConstraintLayout root, stored in view and returned by getRoot, plus
 * a title text and a RecyclerView; the constructor takes them in the order title, view, recycler.
 */
package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartUpsellBinding implements ViewBinding {
    public final AppCompatTextView title;
    public final ConstraintLayout view;
    public final RecyclerView recycler;

    public ListItemCartUpsellBinding(AppCompatTextView title, ConstraintLayout view, RecyclerView recycler) {
        this.title = title;
        this.view = view;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
