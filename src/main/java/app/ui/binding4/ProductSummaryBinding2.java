/*
 * Serves three product summary layouts through one class whose generic slots hold different views
 * per layout. Each constructor fixes kind to say which mapping applies. Callers must read the
 * fields by kind and cast them to the class that constructor stored, since a slot such as
 * priceThree can hold a price text, an image or a list. The root is a ConstraintLayout in every
 * case, and both getRoot and getRootLayout return it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class ProductSummaryBinding2 implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final View priceThree;
    public final View priceTwo;
    public final ConstraintLayout root;
    public final Object extra;
    public final View sectionOne;
    public final View sectionThree;
    public final View sectionTwo;
    public final TextView priceOne;
    public final TextView titleText;

    /**
     * Kind 1: the three option rows fill the sections and the three price titles fill the price
     * slots. The PriceTextView titleText goes to extra, and the TextView named kind becomes the
     * titleText field.
     */
    public ProductSummaryBinding2(ConstraintLayout rootView, ConstraintLayout recipeBoxOption, ConstraintLayout giftBoxOption, ConstraintLayout neitherOption, PriceTextView priceTitleGiftBox, PriceTextView priceTitleRecipeBox, PriceTextView priceTitleNeither, PriceTextView titleText, TextView kind) {
        this.kind = 1;
        this.root = rootView;
        this.sectionOne = recipeBoxOption;
        this.sectionTwo = giftBoxOption;
        this.sectionThree = neitherOption;
        this.priceOne = priceTitleGiftBox;
        this.priceTwo = priceTitleRecipeBox;
        this.priceThree = priceTitleNeither;
        this.extra = titleText;
        this.titleText = kind;
    }

    /**
     * Kind 0: the three buttons fill the sections. caption becomes titleText, drawer becomes
     * priceThree, headline becomes priceOne and title becomes priceTwo. The nested
     * ReservationTimeBinding goes to extra.
     */
    public ProductSummaryBinding2(ConstraintLayout rootView, MaterialButton bottom, MaterialButton bottomSheet, MaterialButton body, TextView caption, ImageView drawer, TextView headline, ReservationTimeBinding navigationView, TextView title) {
        this.kind = 0;
        this.root = rootView;
        this.sectionOne = bottom;
        this.sectionTwo = bottomSheet;
        this.sectionThree = body;
        this.titleText = caption;
        this.priceThree = drawer;
        this.priceOne = headline;
        this.extra = navigationView;
        this.priceTwo = title;
    }

    /**
     * Kind 2: the AppBarLayout is sectionTwo, the button is sectionOne and the
     * CollapsingToolbarLayout is sectionThree. The CoordinatorLayout sits in priceTwo, the
     * RecyclerView in priceThree, the drawer TextView in titleText and the Toolbar in extra.
     */
    public ProductSummaryBinding2(ConstraintLayout rootView, AppBarLayout bottom, MaterialButton bottomSheet, CollapsingToolbarLayout body, CoordinatorLayout caption, TextView drawer, RecyclerView headline, Toolbar navigationView, TextView title) {
        this.kind = 2;
        this.root = rootView;
        this.sectionTwo = bottom;
        this.sectionOne = bottomSheet;
        this.sectionThree = body;
        this.priceTwo = caption;
        this.titleText = drawer;
        this.priceThree = headline;
        this.extra = navigationView;
        this.priceOne = title;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
