/*
 * Holds the ten views of an upsell product card, rooted at a MaterialCardView. These include a
 * NotClickableRecyclerView, a shimmer layout, the product image and two PriceTextViews for price
 * and unit price. It is built only through its constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import cz.ixlatia.app.ui.components.NotClickableRecyclerView;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemUpsellProductBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ConstraintLayout card;
    public final NotClickableRecyclerView upsellRecycler;
    public final ConstraintLayout front;
    public final AppCompatTextView count;
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout frame;
    public final AppCompatImageView upsellProductImage;
    public final PriceTextView price;
    public final PriceTextView unitPriceText;

    /**
     * Arguments go by position and several share a type, so card and front, or price and
     * unitPriceText, can be swapped at a call site without a compile error. getRoot returns root,
     * not card.
     */
    public ListItemUpsellProductBinding(MaterialCardView root, ConstraintLayout card, NotClickableRecyclerView upsellRecycler, ConstraintLayout front, AppCompatTextView count, ShimmerFrameLayout shimmer, FrameLayout frame, AppCompatImageView upsellProductImage, PriceTextView price, PriceTextView unitPriceText) {
        this.root = root;
        this.card = card;
        this.upsellRecycler = upsellRecycler;
        this.front = front;
        this.count = count;
        this.shimmer = shimmer;
        this.frame = frame;
        this.upsellProductImage = upsellProductImage;
        this.price = price;
        this.unitPriceText = unitPriceText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
