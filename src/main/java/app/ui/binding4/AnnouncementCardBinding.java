/*
 * Wraps the root view of one of several layouts that share this binding class, along with one
 * extra child. The root is handed back through getRoot with a cast chosen by the variant the
 * caller passed in. The class does no view lookup of its own.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import cz.ixlatia.app.ui.components.GravityCompoundDrawableTextView;
import cz.ixlatia.ds.components.announcement.AnnouncementView;

import androidx.viewbinding.ViewBinding;

public final class AnnouncementCardBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final View rootView;

   /**
    * Held as Object, so a caller must cast it to the type its variant's layout uses.
    */
   public final Object announcementCard;

   public AnnouncementCardBinding(final int variant, final View rootView,
         final Object announcementCard) {
      this.variant = variant;
      this.rootView = rootView;
      this.announcementCard = announcementCard;
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      // Variant 3, or any other value outside 0 to 2, falls through to the ConstraintLayout cast.
      switch (variant) {
         case 0:
            return (MaterialCardView) rootView;
         case 1:
            return (AnnouncementView) rootView;
         case 2:
            return (GravityCompoundDrawableTextView) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
