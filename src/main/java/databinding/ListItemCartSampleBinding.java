/*
 * Holds a cart sample row's views: two ConstraintLayout references, rootView and layout, a price
 * text, the product image and name, and a remove icon; callers construct it directly, since there
 * is no inflate or bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemCartSampleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout layout;
    public final TextView price;
    public final ImageView productImage;
    public final TextView productName;
    public final AppCompatImageView productRemove;

    public ListItemCartSampleBinding(ConstraintLayout rootView, ConstraintLayout layout, TextView price, ImageView productImage, TextView productName, AppCompatImageView productRemove) {
        this.rootView = rootView;
        this.layout = layout;
        this.price = price;
        this.productImage = productImage;
        this.productName = productName;
        this.productRemove = productRemove;
    }

    /**
     * Returns rootView rather than layout; when the two differ, this is the view a parent should
     * hold.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
