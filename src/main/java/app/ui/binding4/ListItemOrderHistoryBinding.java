/*
 * Holds the views of one order history row, a cart button plus date, time and price texts. The
 * caller passes all of them to the constructor, and getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding4;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemOrderHistoryBinding implements ViewBinding {
    /**
     * Named root here rather than rootView, and it is what getRoot returns.
     */
    public final ConstraintLayout root;
    public final AppCompatImageButton btnCart;
    public final AppCompatTextView orderDate;
    public final AppCompatTextView orderPriceMoney;
    public final AppCompatTextView orderTime;

    public ListItemOrderHistoryBinding(ConstraintLayout root, AppCompatImageButton btnCart, AppCompatTextView orderDate, AppCompatTextView orderPriceMoney, AppCompatTextView orderTime) {
        this.root = root;
        this.btnCart = btnCart;
        this.orderDate = orderDate;
        this.orderPriceMoney = orderPriceMoney;
        this.orderTime = orderTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
