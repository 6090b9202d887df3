/*
 * Holds one recipe card's views: a photo card and image, three text flags (new, purchased, sold
 * out), three icon images (favourite, not favourite, user added) and the name. It stores only what
 * its constructor receives. Which flags and icons are visible is left to the code that fills the
 * card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

public final class RecipeViewBinding implements ViewBinding {
    /**
     * This root is typed as a plain View, unlike the ConstraintLayout roots of the other bindings,
     * so any view type can serve as the card's root.
     */
    public final View rootView;
    public final MaterialCardView cardPhoto;
    public final TextView flagNew;
    public final TextView flagPurchased;
    public final TextView flagSoldOut;
    public final AppCompatImageView isFavorite;
    public final AppCompatImageView isNotFavorite;
    public final AppCompatImageView isUserAdded;
    public final TextView recipeName;
    public final ImageView recipePhoto;

    public RecipeViewBinding(View rootView, MaterialCardView cardPhoto, TextView flagNew, TextView flagPurchased, TextView flagSoldOut, AppCompatImageView isFavorite, AppCompatImageView isNotFavorite, AppCompatImageView isUserAdded, TextView recipeName, ImageView recipePhoto) {
        this.rootView = rootView;
        this.cardPhoto = cardPhoto;
        this.flagNew = flagNew;
        this.flagPurchased = flagPurchased;
        this.flagSoldOut = flagSoldOut;
        this.isFavorite = isFavorite;
        this.isNotFavorite = isNotFavorite;
        this.isUserAdded = isUserAdded;
        this.recipeName = recipeName;
        this.recipePhoto = recipePhoto;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
