/*
 * Binds the shopping_list_product layout: a ConstraintLayout root with fifteen required children,
 * including two plain View slots, two PriceTextView prices, several MaterialButton actions and an
 * included amount block wrapped in its own binding. inflate builds the tree unattached and passes
 * its root to bind, which resolves the children in declaration order and throws on the first
 * absent id. Because the include is bound as soon as it is found, its binding runs before the
 * later lookups for the image, prices and buttons.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ShoppingListProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * shoppingListProduct and shimmerFrame are typed as plain View, so the layout may use any view
     * class under these ids without the lookup cast failing.
     */
    public final View shoppingListProduct;
    public final View shimmerFrame;
    public final TextView txtMessage;
    public final TextView productName;
    /**
     * A binding for the included amountBlock layout, built in bind from the view found under that
     * id.
     */
    public final IncludeShoppingListProductAmountBlockBinding amountBlock;
    public final AppCompatImageView publishProductImage;
    /**
     * price and priceOld share the PriceTextView type but are looked up separately by their own
     * ids.
     */
    public final PriceTextView price;
    public final PriceTextView priceOld;
    public final MaterialButton btnFindSimilar;
    public final MaterialButton btnAddToCart;
    public final MaterialButton btnShowTooltip;
    public final ImageView imgProductActions;
    public final MaterialButton btnRemovePiece;
    public final MaterialButton btnAddPiece;
    public final TextView txtPieceCount;

    public ShoppingListProductBinding(ConstraintLayout rootView, View shoppingListProduct, View shimmerFrame, TextView txtMessage, TextView productName, IncludeShoppingListProductAmountBlockBinding amountBlock, AppCompatImageView publishProductImage, PriceTextView price, PriceTextView priceOld, MaterialButton btnFindSimilar, MaterialButton btnAddToCart, MaterialButton btnShowTooltip, ImageView imgProductActions, MaterialButton btnRemovePiece, MaterialButton btnAddPiece, TextView txtPieceCount) {
        this.rootView = rootView;
        this.shoppingListProduct = shoppingListProduct;
        this.shimmerFrame = shimmerFrame;
        this.txtMessage = txtMessage;
        this.productName = productName;
        this.amountBlock = amountBlock;
        this.publishProductImage = publishProductImage;
        this.price = price;
        this.priceOld = priceOld;
        this.btnFindSimilar = btnFindSimilar;
        this.btnAddToCart = btnAddToCart;
        this.btnShowTooltip = btnShowTooltip;
        this.imgProductActions = imgProductActions;
        this.btnRemovePiece = btnRemovePiece;
        this.btnAddPiece = btnAddPiece;
        this.txtPieceCount = txtPieceCount;
    }

    public static ShoppingListProductBinding inflate(LayoutInflater inflater) {
        // A null parent gives no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    public static ShoppingListProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the product root, so bind gets the
        // ConstraintLayout; parent.addView runs only if asked.
        View view = inflater.inflate(R.layout.shopping_list_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListProductBinding bind(View view) {
        int id;
        // id is set before each lookup, so a break leaves it on the first missing child; with the
        // first four present and amountBlock absent, the message names amountBlock.
        missingId: {
            id = R.id.shoppingListProduct;
            View shoppingListProduct = ViewBindings.findChildViewById(view, id);
            if (shoppingListProduct == null) {
                break missingId;
            }
            id = R.id.shimmerFrame;
            View shimmerFrame = ViewBindings.findChildViewById(view, id);
            if (shimmerFrame == null) {
                break missingId;
            }
            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(view, id);
            if (txtMessage == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(view, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.amountBlock;
            // The include is found as a plain View first so it can be null-checked before
            // IncludeShoppingListProductAmountBlockBinding.bind is called on it.
            View amountBlock_ = ViewBindings.findChildViewById(view, id);
            if (amountBlock_ == null) {
                break missingId;
            }
            // Bound immediately, so this nested bind runs even when a later view such as
            // txtPieceCount is then found missing.
            IncludeShoppingListProductAmountBlockBinding amountBlock = IncludeShoppingListProductAmountBlockBinding.bind(amountBlock_);
            id = R.id.publishProductImage;
            AppCompatImageView publishProductImage = ViewBindings.findChildViewById(view, id);
            if (publishProductImage == null) {
                break missingId;
            }
            id = R.id.price;
            // The generic lookup casts to PriceTextView on assignment; another view class under
            // this id throws ClassCastException instead of breaking out.
            PriceTextView price = ViewBindings.findChildViewById(view, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.priceOld;
            PriceTextView priceOld = ViewBindings.findChildViewById(view, id);
            if (priceOld == null) {
                break missingId;
            }
            id = R.id.btnFindSimilar;
            MaterialButton btnFindSimilar = ViewBindings.findChildViewById(view, id);
            if (btnFindSimilar == null) {
                break missingId;
            }
            id = R.id.btnAddToCart;
            MaterialButton btnAddToCart = ViewBindings.findChildViewById(view, id);
            if (btnAddToCart == null) {
                break missingId;
            }
            id = R.id.btnShowTooltip;
            MaterialButton btnShowTooltip = ViewBindings.findChildViewById(view, id);
            if (btnShowTooltip == null) {
                break missingId;
            }
            id = R.id.imgProductActions;
            ImageView imgProductActions = ViewBindings.findChildViewById(view, id);
            if (imgProductActions == null) {
                break missingId;
            }
            id = R.id.btnRemovePiece;
            MaterialButton btnRemovePiece = ViewBindings.findChildViewById(view, id);
            if (btnRemovePiece == null) {
                break missingId;
            }
            id = R.id.btnAddPiece;
            MaterialButton btnAddPiece = ViewBindings.findChildViewById(view, id);
            if (btnAddPiece == null) {
                break missingId;
            }
            id = R.id.txtPieceCount;
            TextView txtPieceCount = ViewBindings.findChildViewById(view, id);
            if (txtPieceCount == null) {
                break missingId;
            }
            // All fifteen lookups succeeded; the root cast needs the layout root to be a
            // ConstraintLayout.
            return new ShoppingListProductBinding((ConstraintLayout) view, shoppingListProduct, shimmerFrame, txtMessage, productName, amountBlock, publishProductImage, price, priceOld, btnFindSimilar, btnAddToCart, btnShowTooltip, imgProductActions, btnRemovePiece, btnAddPiece, txtPieceCount);
        }
        // getResourceName gives the missing id's full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
