/*
 * Holds the views of two checkout layouts in one set of fields, and each constructor sets its own
 * variant. The first takes a NestedScrollView root with a product RecyclerView and plain text
 * views (variant 0). The second takes a ConstraintLayout root whose check box, image, price texts
 * and text views fill the same fields (variant 1). getRoot casts rootView according to that
 * variant, and callers pass in views they have already found.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cz.ixlatia.ds.components.pricetext.PriceTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckoutSummaryBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final MaterialButton checkoutCartActivate;

   public final MaterialButton checkoutCartAdditional;

   /**
    * Typed View because variant 0 stores a RecyclerView here and variant 1 a CheckBox.
    */
   public final View oneClickCheckoutBottomBarProductsList;

   public final TextView oneClickCheckoutBottomBarTotal;

   public final TextView oneClickCheckoutBottomBarTotalProductsDescription;

   /**
    * Typed View because variant 0 stores a TextView here and variant 1 an AppCompatImageView.
    */
   public final View oneClickCheckoutBottomBarTotalProductsNumber;

   public final TextView oneClickCheckoutBottomBarTotalProductsPrice;

   public final TextView oneClickCheckoutBottomBarTotalTotalSavings;

   public final TextView oneClickCheckoutBottomBarTotalValue;

   /**
    * Variant 0 constructor: each argument goes to the field of the same name, so a reader of the
    * fields needs to know the bound layout only for the two View-typed fields.
    */
   public CheckoutSummaryBinding(final NestedScrollView rootView,
         final MaterialButton checkoutCartActivate, final MaterialButton checkoutCartAdditional,
         final RecyclerView oneClickCheckoutBottomBarProductsList,
         final TextView oneClickCheckoutBottomBarTotal,
         final TextView oneClickCheckoutBottomBarTotalProductsDescription,
         final TextView oneClickCheckoutBottomBarTotalProductsNumber,
         final TextView oneClickCheckoutBottomBarTotalProductsPrice,
         final TextView oneClickCheckoutBottomBarTotalTotalSavings,
         final TextView oneClickCheckoutBottomBarTotalValue) {
      this.variant = 0;
      this.rootView = rootView;
      this.checkoutCartActivate = checkoutCartActivate;
      this.checkoutCartAdditional = checkoutCartAdditional;
      this.oneClickCheckoutBottomBarProductsList = oneClickCheckoutBottomBarProductsList;
      this.oneClickCheckoutBottomBarTotal = oneClickCheckoutBottomBarTotal;
      this.oneClickCheckoutBottomBarTotalProductsDescription = oneClickCheckoutBottomBarTotalProductsDescription;
      this.oneClickCheckoutBottomBarTotalProductsNumber = oneClickCheckoutBottomBarTotalProductsNumber;
      this.oneClickCheckoutBottomBarTotalProductsPrice = oneClickCheckoutBottomBarTotalProductsPrice;
      this.oneClickCheckoutBottomBarTotalTotalSavings = oneClickCheckoutBottomBarTotalTotalSavings;
      this.oneClickCheckoutBottomBarTotalValue = oneClickCheckoutBottomBarTotalValue;
   }

   /**
    * Variant 1 constructor; its parameters come in a different order from the first constructor's,
    * and a swap between arguments of the same type, such as the TextView ones, still compiles but
    * stores views in the wrong fields.
    */
   public CheckoutSummaryBinding(final ConstraintLayout rootView,
         final MaterialButton checkoutCartActivate, final MaterialButton checkoutCartAdditional,
         final CheckBox oneClickCheckoutBottomBarProductsList,
         final AppCompatImageView oneClickCheckoutBottomBarTotalProductsNumber,
         final PriceTextView oneClickCheckoutBottomBarTotalProductsPrice,
         final PriceTextView oneClickCheckoutBottomBarTotalTotalSavings,
         final TextView oneClickCheckoutBottomBarTotal,
         final AppCompatTextView oneClickCheckoutBottomBarTotalValue,
         final TextView oneClickCheckoutBottomBarTotalProductsDescription) {
      this.variant = 1;
      this.rootView = rootView;
      this.checkoutCartActivate = checkoutCartActivate;
      this.checkoutCartAdditional = checkoutCartAdditional;
      this.oneClickCheckoutBottomBarProductsList = oneClickCheckoutBottomBarProductsList;
      this.oneClickCheckoutBottomBarTotalProductsNumber = oneClickCheckoutBottomBarTotalProductsNumber;
      this.oneClickCheckoutBottomBarTotalProductsPrice = oneClickCheckoutBottomBarTotalProductsPrice;
      this.oneClickCheckoutBottomBarTotalTotalSavings = oneClickCheckoutBottomBarTotalTotalSavings;
      this.oneClickCheckoutBottomBarTotal = oneClickCheckoutBottomBarTotal;
      this.oneClickCheckoutBottomBarTotalValue = oneClickCheckoutBottomBarTotalValue;
      this.oneClickCheckoutBottomBarTotalProductsDescription = oneClickCheckoutBottomBarTotalProductsDescription;
   }

   @Override
   public final View getRoot() {
      // Only variant 0 gets the NestedScrollView cast; any other value, including 1, takes the
      // ConstraintLayout cast.
      switch (variant) {
         case 0:
            return (NestedScrollView) rootView;
         default:
            return (ConstraintLayout) rootView;
      }
   }
}
