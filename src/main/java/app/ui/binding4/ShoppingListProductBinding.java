package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ShoppingListProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View shoppingListProduct;
    public final View shimmerFrame;
    public final TextView txtMessage;
    public final TextView productName;
    public final IncludeShoppingListProductAmountBlockBinding amountBlock;
    public final ImageView publishProductImage;
    public final TextView price;
    public final View priceOld;
    public final MaterialButton btnFindSimilar;
    public final MaterialButton btnAddToCart;
    public final MaterialButton btnShowTooltip;

    public ShoppingListProductBinding(ConstraintLayout rootView, View shoppingListProduct, View shimmerFrame, TextView txtMessage, TextView productName, IncludeShoppingListProductAmountBlockBinding amountBlock, ImageView publishProductImage, TextView price, View priceOld, MaterialButton btnFindSimilar, MaterialButton btnAddToCart, MaterialButton btnShowTooltip) {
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
    }

    public static ShoppingListProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShoppingListProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.shopping_list_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListProductBinding bind(View view) {
        int id;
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
            View amountBlock_ = ViewBindings.findChildViewById(view, id);
            if (amountBlock_ == null) {
                break missingId;
            }
            IncludeShoppingListProductAmountBlockBinding amountBlock = IncludeShoppingListProductAmountBlockBinding.bind(amountBlock_);
            id = R.id.publishProductImage;
            ImageView publishProductImage = ViewBindings.findChildViewById(view, id);
            if (publishProductImage == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(view, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.priceOld;
            View priceOld = ViewBindings.findChildViewById(view, id);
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
            return new ShoppingListProductBinding((ConstraintLayout) view, shoppingListProduct, shimmerFrame, txtMessage, productName, amountBlock, publishProductImage, price, priceOld, btnFindSimilar, btnAddToCart, btnShowTooltip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
