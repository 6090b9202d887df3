/*
 * Bundles the views of a shopping list suggestion card, including image, text, price, progress and
 * shimmer views and a nested favorite binding. Every reference comes in through the constructor,
 * which stores them unchecked. getRoot reports the card as the item's root.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import app.ui.binding4.TwoViewBinding;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemShoppingListWhispererBinding implements ViewBinding {
    public final MaterialCardView card;
    public final AppCompatImageButton button;
    public final ConstraintLayout contentWrapper;
    /**
     * A nested binding rather than a view, so its own views are reached through it and are not
     * looked up again here.
     */
    public final TwoViewBinding favoriteBinding;
    public final AppCompatImageView productImage;
    public final PriceTextView priceLeft;
    public final PriceTextView priceRight;
    public final ProgressBar progress;
    /**
     * Shimmer container; getRoot does not return it, the card does.
     */
    public final ShimmerFrameLayout shimmerFrame;
    public final TextView productName;
    public final TextView productSize;

    public ListItemShoppingListWhispererBinding(MaterialCardView card, AppCompatImageButton button, ConstraintLayout contentWrapper, TwoViewBinding favoriteBinding, AppCompatImageView productImage, PriceTextView priceLeft, PriceTextView priceRight, ProgressBar progress, ShimmerFrameLayout shimmerFrame, TextView productName, TextView productSize) {
        this.card = card;
        this.button = button;
        this.contentWrapper = contentWrapper;
        this.favoriteBinding = favoriteBinding;
        this.productImage = productImage;
        this.priceLeft = priceLeft;
        this.priceRight = priceRight;
        this.progress = progress;
        this.shimmerFrame = shimmerFrame;
        this.productName = productName;
        this.productSize = productSize;
    }

    /**
     * The card is the outermost view handed to whatever hosts the item.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
