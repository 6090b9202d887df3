/*
 * Pairs a root view with one child, giftBoxBanner, for several layouts. getRoot casts the root by
 * variant to GiftBoxBannerView, RecyclerView or AppCompatTextView, or to ConstraintLayout for any
 * other value.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.ixlatia.premium.ui.GiftBoxBannerView;

import androidx.viewbinding.ViewBinding;

public final class GiftBoxBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final View rootView;

   public final View giftBoxBanner;

   public GiftBoxBinding(final View rootView, final View giftBoxBanner, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.giftBoxBanner = giftBoxBanner;
   }

   /**
    * Casts without checking variant; getRoot reaches it only for variants other than 0, 1 and 2.
    */
   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return (GiftBoxBannerView) rootView;
         case 1:
            return (RecyclerView) rootView;
         case 2:
            return (AppCompatTextView) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
