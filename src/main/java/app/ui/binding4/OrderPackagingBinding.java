/*
 * Binds a ConstraintLayout section that holds a FrameLayout content area and an
 * OrderSectionHeader. bind finds both by ID under the root and builds variant 0, passing the root
 * as both rootView and sectionLayout. getContainerFrame then returns the content area cast back to
 * FrameLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.order.OrderSectionHeader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderPackagingBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ConstraintLayout rootView;

   public final ConstraintLayout sectionLayout;

   /**
    * Typed View, so getContainerFrame must cast it, and that cast throws if a constructor caller
    * stored something that is not a FrameLayout.
    */
   public final View orderPackagingContentContainer;

   public final View orderPackagingSectionHeader;

   public OrderPackagingBinding(final ConstraintLayout rootView,
         final ConstraintLayout sectionLayout, final View orderPackagingContentContainer,
         final View orderPackagingSectionHeader, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.sectionLayout = sectionLayout;
      this.orderPackagingContentContainer = orderPackagingContentContainer;
      this.orderPackagingSectionHeader = orderPackagingSectionHeader;
   }

   /** The packaging section reads its content frame under this name. */
   public final android.widget.FrameLayout getContainerFrame() {
      return (android.widget.FrameLayout) orderPackagingContentContainer;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }

   public static OrderPackagingBinding bind(final View rootView) {
      final FrameLayout contentContainer;
      final OrderSectionHeader sectionHeader;
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child is reported.
      final ConstraintLayout layout = (ConstraintLayout) rootView;
      // _id is set to each ID before its lookup, so the exception below names whichever required
      // child was missing first.
      int _id = R.id.orderPackagingContentContainer;
      contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.orderPackagingContentContainer);
      if(contentContainer != null) {
         _id = R.id.orderPackagingSectionHeader;
         sectionHeader = (OrderSectionHeader) ViewBindings.findChildViewById(rootView, R.id.orderPackagingSectionHeader);
         if(sectionHeader != null) return new OrderPackagingBinding(layout , layout, contentContainer, sectionHeader, 0 );
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_id)));
   }
}
