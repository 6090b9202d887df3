/*
 * Binds the product tile, whose layout is merged into a parent. inflate adds the layout's children
 * directly to the given parent, and bind then finds fifteen children beneath that parent. Five of
 * these are included sections, each wrapped in its own binding. The parent becomes rootView as a
 * plain View. Lookups run in a fixed order inside a labeled block, and the first missing id ends
 * it with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class WidgetProductBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the tile was merged into, not a view of
     * the tile's own layout.
     */
    public final View rootView;
    public final ConstraintLayout prodItemContentContainer;
    public final FrameLayout prodItemButtonContainer;
    public final IncludeWidgetProductFavoriteButtonBinding favoriteButton;
    public final RecyclerView badges;
    public final ConstraintLayout back;
    public final TextView availableSoonLbl;
    public final IncludeWidgetProductProdItemPriceContainerBinding prodItemPriceContainer;
    public final MaterialCardView prodItemCard;
    public final IncludeWidgetProductProductInfoTagBinding productInfoTag;
    public final AppCompatTextView prodItemName;
    public final IncludeWidgetProductProductSizeTagBinding productSizeTag;
    public final IncludeWidgetProductShoppingListIconBinding shoppingListIcon;
    public final AppCompatImageView prodHasLastMinute;
    public final AppCompatImageView prodItemImage;
    public final ImageView image;

    public WidgetProductBinding(View rootView, ConstraintLayout prodItemContentContainer, FrameLayout prodItemButtonContainer, IncludeWidgetProductFavoriteButtonBinding favoriteButton, RecyclerView badges, ConstraintLayout back, TextView availableSoonLbl, IncludeWidgetProductProdItemPriceContainerBinding prodItemPriceContainer, MaterialCardView prodItemCard, IncludeWidgetProductProductInfoTagBinding productInfoTag, AppCompatTextView prodItemName, IncludeWidgetProductProductSizeTagBinding productSizeTag, IncludeWidgetProductShoppingListIconBinding shoppingListIcon, AppCompatImageView prodHasLastMinute, AppCompatImageView prodItemImage, ImageView image) {
        this.rootView = rootView;
        this.prodItemContentContainer = prodItemContentContainer;
        this.prodItemButtonContainer = prodItemButtonContainer;
        this.favoriteButton = favoriteButton;
        this.badges = badges;
        this.back = back;
        this.availableSoonLbl = availableSoonLbl;
        this.prodItemPriceContainer = prodItemPriceContainer;
        this.prodItemCard = prodItemCard;
        this.productInfoTag = productInfoTag;
        this.prodItemName = prodItemName;
        this.productSizeTag = productSizeTag;
        this.shoppingListIcon = shoppingListIcon;
        this.prodHasLastMinute = prodHasLastMinute;
        this.prodItemImage = prodItemImage;
        this.image = image;
    }

    /** The layout is a merge: its views go straight into parent, which becomes the root. */
    public static WidgetProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument form attaches the inflated children to parent. parent must be non-null,
        // because a merge layout cannot be inflated without a root to attach to.
        inflater.inflate(R.layout.widget_product, parent);
        // Binds parent, since after a merge the tile's views live directly under it. For an
        // attached inflate, the returned view would be parent anyway.
        return bind(parent);
    }

    /**
     * view may be any container that already holds the tile's children. It is kept uncast as
     * rootView, so bind also works on a container filled earlier.
     */
    public static WidgetProductBinding bind(View view) {
        // Kept outside the labeled block so the throw can still read the id that failed after a
        // break.
        int id;
        missingId: {
            id = R.id.prodItemContentContainer;
            ConstraintLayout prodItemContentContainer = ViewBindings.findChildViewById(view, id);
            if (prodItemContentContainer == null) {
                break missingId;
            }
            id = R.id.prodItemButtonContainer;
            FrameLayout prodItemButtonContainer = ViewBindings.findChildViewById(view, id);
            if (prodItemButtonContainer == null) {
                break missingId;
            }
            id = R.id.favoriteButton;
            // Included sections are found as plain Views and null-checked first. Only then is the
            // include's own binding built from them.
            View favoriteButton_ = ViewBindings.findChildViewById(view, id);
            if (favoriteButton_ == null) {
                break missingId;
            }
            IncludeWidgetProductFavoriteButtonBinding favoriteButton = IncludeWidgetProductFavoriteButtonBinding.bind(favoriteButton_);
            id = R.id.badges;
            RecyclerView badges = ViewBindings.findChildViewById(view, id);
            if (badges == null) {
                break missingId;
            }
            id = R.id.back;
            ConstraintLayout back = ViewBindings.findChildViewById(view, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.availableSoonLbl;
            TextView availableSoonLbl = ViewBindings.findChildViewById(view, id);
            if (availableSoonLbl == null) {
                break missingId;
            }
            id = R.id.prodItemPriceContainer;
            View prodItemPriceContainer_ = ViewBindings.findChildViewById(view, id);
            if (prodItemPriceContainer_ == null) {
                break missingId;
            }
            IncludeWidgetProductProdItemPriceContainerBinding prodItemPriceContainer = IncludeWidgetProductProdItemPriceContainerBinding.bind(prodItemPriceContainer_);
            id = R.id.prodItemCard;
            MaterialCardView prodItemCard = ViewBindings.findChildViewById(view, id);
            if (prodItemCard == null) {
                break missingId;
            }
            id = R.id.productInfoTag;
            View productInfoTag_ = ViewBindings.findChildViewById(view, id);
            if (productInfoTag_ == null) {
                break missingId;
            }
            IncludeWidgetProductProductInfoTagBinding productInfoTag = IncludeWidgetProductProductInfoTagBinding.bind(productInfoTag_);
            id = R.id.prodItemName;
            AppCompatTextView prodItemName = ViewBindings.findChildViewById(view, id);
            if (prodItemName == null) {
                break missingId;
            }
            id = R.id.productSizeTag;
            View productSizeTag_ = ViewBindings.findChildViewById(view, id);
            if (productSizeTag_ == null) {
                break missingId;
            }
            IncludeWidgetProductProductSizeTagBinding productSizeTag = IncludeWidgetProductProductSizeTagBinding.bind(productSizeTag_);
            id = R.id.shoppingListIcon;
            View shoppingListIcon_ = ViewBindings.findChildViewById(view, id);
            if (shoppingListIcon_ == null) {
                break missingId;
            }
            IncludeWidgetProductShoppingListIconBinding shoppingListIcon = IncludeWidgetProductShoppingListIconBinding.bind(shoppingListIcon_);
            id = R.id.prodHasLastMinute;
            AppCompatImageView prodHasLastMinute = ViewBindings.findChildViewById(view, id);
            if (prodHasLastMinute == null) {
                break missingId;
            }
            id = R.id.prodItemImage;
            AppCompatImageView prodItemImage = ViewBindings.findChildViewById(view, id);
            if (prodItemImage == null) {
                break missingId;
            }
            // image is a separate ImageView from prodItemImage, and both must be present for bind
            // to succeed.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            // No cast is applied to view, in line with the rootView field type, so bind never
            // fails on the root's class.
            return new WidgetProductBinding(view, prodItemContentContainer, prodItemButtonContainer, favoriteButton, badges, back, availableSoonLbl, prodItemPriceContainer, prodItemCard, productInfoTag, prodItemName, productSizeTag, shoppingListIcon, prodHasLastMinute, prodItemImage, image);
        }
        // Reached only after a break. For example, if only R.id.productSizeTag is missing, the ten
        // lookups before it succeed, the block breaks with id still holding that value, and its
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the container the tile was merged into, not a view created by the tile's own layout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
