/*
 * Holds the typed views of the list_item_product_story_grid layout, found once. inflate inflates
 * the layout, adds it to the parent only when asked, then hands it to bind. bind looks up each
 * required child by id, in a fixed order, and builds the binding, or throws naming the first id
 * not found. The root ConstraintLayout fills both rootView and storyContainer, so those two fields
 * are one view; getRoot returns it.
 */
package storybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.product.ProductView;

/**
 * A product with its story card; the root doubles as the story container.
 */
public final class ProductStoryBinding implements ViewBinding {
    /**
     * The same object as storyContainer, since bind passes the root for both.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout storyContainer;
    public final ProductView productView;
    public final AppCompatImageView storyBackground;
    public final AppCompatImageView storyBackgroundImage;
    public final MaterialCardView storyBackgroundWrapper;
    public final MaterialButton storyButton;
    public final AppCompatImageView storyIcon;
    public final AppCompatImageView storyImage;
    public final TextView storyText;
    public final TextView storyTitle;
    public final ConstraintLayout storyWrapper;

    /**
     * Only stores the views; bind is where their presence is checked.
     */
    public ProductStoryBinding(ConstraintLayout rootView, ConstraintLayout storyContainer, ProductView productView, AppCompatImageView storyBackground, AppCompatImageView storyBackgroundImage, MaterialCardView storyBackgroundWrapper, MaterialButton storyButton, AppCompatImageView storyIcon, AppCompatImageView storyImage, TextView storyText, TextView storyTitle, ConstraintLayout storyWrapper) {
        this.rootView = rootView;
        this.storyContainer = storyContainer;
        this.productView = productView;
        this.storyBackground = storyBackground;
        this.storyBackgroundImage = storyBackgroundImage;
        this.storyBackgroundWrapper = storyBackgroundWrapper;
        this.storyButton = storyButton;
        this.storyIcon = storyIcon;
        this.storyImage = storyImage;
        this.storyText = storyText;
        this.storyTitle = storyTitle;
        this.storyWrapper = storyWrapper;
    }

    /**
     * With no parent, the root is inflated without a parent's layout params and is not attached.
     */
    public static ProductStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root instead of the parent,
        // which bind needs. Attaching is done separately below. If attachToParent is true, parent
        // must not be null, or addView throws.
        View view = inflater.inflate(R.layout.list_item_product_story_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProductStoryBinding bind(View view) {
        // Holds the id last looked up, so the error message can name the view that was not found.
        int id;
        // Any break leaves this block, skips the return and reaches the throw. Only a lookup that
        // finds every view returns.
        missingId: {
            id = R.id.productView;
            // The search covers the views below the root, not the root itself.
            ProductView productView = ViewBindings.findChildViewById(view, id);
            if (productView == null) {
                break missingId;
            }
            id = R.id.storyBackground;
            AppCompatImageView storyBackground = ViewBindings.findChildViewById(view, id);
            if (storyBackground == null) {
                break missingId;
            }
            id = R.id.storyBackgroundImage;
            AppCompatImageView storyBackgroundImage = ViewBindings.findChildViewById(view, id);
            if (storyBackgroundImage == null) {
                break missingId;
            }
            id = R.id.storyBackgroundWrapper;
            MaterialCardView storyBackgroundWrapper = ViewBindings.findChildViewById(view, id);
            if (storyBackgroundWrapper == null) {
                break missingId;
            }
            id = R.id.storyButton;
            MaterialButton storyButton = ViewBindings.findChildViewById(view, id);
            if (storyButton == null) {
                break missingId;
            }
            id = R.id.storyIcon;
            AppCompatImageView storyIcon = ViewBindings.findChildViewById(view, id);
            if (storyIcon == null) {
                break missingId;
            }
            id = R.id.storyImage;
            AppCompatImageView storyImage = ViewBindings.findChildViewById(view, id);
            if (storyImage == null) {
                break missingId;
            }
            id = R.id.storyText;
            TextView storyText = ViewBindings.findChildViewById(view, id);
            if (storyText == null) {
                break missingId;
            }
            id = R.id.storyTitle;
            TextView storyTitle = ViewBindings.findChildViewById(view, id);
            if (storyTitle == null) {
                break missingId;
            }
            id = R.id.storyWrapper;
            ConstraintLayout storyWrapper = ViewBindings.findChildViewById(view, id);
            if (storyWrapper == null) {
                break missingId;
            }
            // Both casts expect a ConstraintLayout root. A layout with another root type would
            // throw ClassCastException here.
            return new ProductStoryBinding((ConstraintLayout) view, (ConstraintLayout) view, productView, storyBackground, storyBackgroundImage, storyBackgroundWrapper, storyButton, storyIcon, storyImage, storyText, storyTitle, storyWrapper);
        }
        // getResourceName gives the package-qualified id name, so a missing storyTitle, for
        // example, is reported by its id name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the inflated root, the same view as storyContainer.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
