package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class OrderSectionHeaderBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final MaterialButton orderSectionHeaderEdit;

   public final View secondaryView;

   public final View orderSectionHeaderIcon;

   public final TextView orderSectionHeaderTitle;

   /**
    * LinearLayout form, fixed to variant 1. Here secondaryView is a MaterialButton and
    * orderSectionHeaderIcon is a LinearLayout, not an image.
    */
   public OrderSectionHeaderBinding(final LinearLayout rootView,
         final MaterialButton orderSectionHeaderEdit, final MaterialButton secondaryView,
         final LinearLayout orderSectionHeaderIcon, final TextView orderSectionHeaderTitle) {
      this.variant = 1;
      this.rootView = rootView;
      this.orderSectionHeaderEdit = orderSectionHeaderEdit;
      this.secondaryView = secondaryView;
      this.orderSectionHeaderIcon = orderSectionHeaderIcon;
      this.orderSectionHeaderTitle = orderSectionHeaderTitle;
   }

   /**
    * ConstraintLayout form, fixed to variant 0. The parameter order differs from the other
    * constructor, with secondaryView second, so same-typed arguments are easy to swap.
    */
   public OrderSectionHeaderBinding(final ConstraintLayout rootView,
         final ConstraintLayout secondaryView, final MaterialButton orderSectionHeaderEdit,
         final AppCompatImageView orderSectionHeaderIcon,
         final AppCompatTextView orderSectionHeaderTitle) {
      this.variant = 0;
      this.rootView = rootView;
      this.secondaryView = secondaryView;
      this.orderSectionHeaderEdit = orderSectionHeaderEdit;
      this.orderSectionHeaderIcon = orderSectionHeaderIcon;
      this.orderSectionHeaderTitle = orderSectionHeaderTitle;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return (ConstraintLayout) rootView;
         default:
            return (LinearLayout) rootView;
      }
   }

   /**
    * Binds only the ConstraintLayout form. The root is passed as both rootView and secondaryView,
    * so those two fields are the same view.
    */
   public static OrderSectionHeaderBinding bind(final View rootView) {
      final MaterialButton editButton;
      final AppCompatImageView icon;
      final AppCompatTextView title;
      // The cast runs before any id check, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      final ConstraintLayout layout = (ConstraintLayout) rootView;
      // _id follows the view being checked, so the exception names the first missing one. For
      // example, a found edit button and a null icon report orderSectionHeaderIcon.
      int _id = R.id.orderSectionHeaderEdit;
      editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.orderSectionHeaderEdit);
      if(editButton != null) {
         _id = R.id.orderSectionHeaderIcon;
         icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.orderSectionHeaderIcon);
         if(icon != null) {
            _id = R.id.orderSectionHeaderTitle;
            title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orderSectionHeaderTitle);
            if(title != null) return new OrderSectionHeaderBinding(layout , layout, editButton, icon, title );
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_id)));
   }
}
