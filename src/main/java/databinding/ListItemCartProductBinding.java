/*
 * Holds the views of a cart product row: piece count, add and remove buttons, a remove-all button,
 * an alternative button, four price texts, a nested sale badge binding, a multipack hint, a
 * conflict message, the product image and name. There is no inflate or bind here, so whoever
 * builds it must pass every view to the constructor, which assigns them without null checks. The
 * ConstraintLayout field named layout is also the root that getRoot returns.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ListItemCartProductBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final MaterialButton addPiece;
    public final MaterialButton alternativeButton;
    /**
     * Nested binding for the sale badge; its views are reached through this field, not as direct
     * fields of this class.
     */
    public final SaleBadgeBinding includeSaleBadge;
    public final TextView multipackHint;
    public final MaterialButton pieceCount;
    public final PriceTextView price;
    public final PriceTextView priceBottom;
    public final PriceTextView priceMid;
    public final PriceTextView priceTop;
    public final TextView productConflictMessage;
    public final ImageView productImage;
    public final AppCompatTextView productName;
    public final AppCompatImageView productRemove;
    public final MaterialButton removeAll;
    public final MaterialButton removePiece;

    public ListItemCartProductBinding(ConstraintLayout layout, MaterialButton addPiece, MaterialButton alternativeButton, SaleBadgeBinding includeSaleBadge, TextView multipackHint, MaterialButton pieceCount, PriceTextView price, PriceTextView priceBottom, PriceTextView priceMid, PriceTextView priceTop, TextView productConflictMessage, ImageView productImage, AppCompatTextView productName, AppCompatImageView productRemove, MaterialButton removeAll, MaterialButton removePiece) {
        this.layout = layout;
        this.addPiece = addPiece;
        this.alternativeButton = alternativeButton;
        this.includeSaleBadge = includeSaleBadge;
        this.multipackHint = multipackHint;
        this.pieceCount = pieceCount;
        this.price = price;
        this.priceBottom = priceBottom;
        this.priceMid = priceMid;
        this.priceTop = priceTop;
        this.productConflictMessage = productConflictMessage;
        this.productImage = productImage;
        this.productName = productName;
        this.productRemove = productRemove;
        this.removeAll = removeAll;
        this.removePiece = removePiece;
    }

    /**
     * Returns layout, the only container field; this class has no separate rootView, unlike the
     * sample row binding.
     */
    @Override
    public View getRoot() {
        return layout;
    }
}
