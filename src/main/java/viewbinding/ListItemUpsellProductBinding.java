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
    public final ConstraintLayout back;
    public final NotClickableRecyclerView badges;
    public final ConstraintLayout front;
    public final AppCompatTextView pieceCount;
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout cartButtonsContainer;
    public final AppCompatImageView productImage;
    public final PriceTextView productPrice;
    public final PriceTextView productPriceUnit;

    public ListItemUpsellProductBinding(MaterialCardView root, ConstraintLayout back, NotClickableRecyclerView badges, ConstraintLayout front, AppCompatTextView pieceCount, ShimmerFrameLayout shimmer, FrameLayout cartButtonsContainer, AppCompatImageView productImage, PriceTextView productPrice, PriceTextView productPriceUnit) {
        this.root = root;
        this.back = back;
        this.badges = badges;
        this.front = front;
        this.pieceCount = pieceCount;
        this.shimmer = shimmer;
        this.cartButtonsContainer = cartButtonsContainer;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productPriceUnit = productPriceUnit;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
