/*
 * Holds a ConstraintLayout root with quantity and total price text views supplied by the caller.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProductSummaryBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   /**
    * getRoot returns this field whatever the variant is, so the variant only records which layout
    * the caller bound.
    */
   public final ConstraintLayout rootView;

   public final TextView quantity;

   public final TextView totalPrice;

   public ProductSummaryBinding(final ConstraintLayout rootView, final TextView quantity,
         final TextView totalPrice, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.quantity = quantity;
      this.totalPrice = totalPrice;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
