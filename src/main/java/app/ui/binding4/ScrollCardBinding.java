/*
 * Holds a root, a container and a content object for several layouts. One constructor takes a
 * ConstraintLayout root; the other takes a FrameLayout root with a TextView as the container. Both
 * take the variant from the caller, and getRoot casts the root by it.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ScrollCardBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final View container;

   public final Object content;

   /**
    * The argument order differs from the second constructor: variant comes first, and container
    * comes before rootView.
    */
   public ScrollCardBinding(final int variant, final View container,
         final ConstraintLayout rootView, final Object content) {
      this.variant = variant;
      this.rootView = rootView;
      this.container = container;
      this.content = content;
   }

   public ScrollCardBinding(final FrameLayout rootView, final View content,
         final TextView container, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.content = content;
      this.container = container;
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      // Only variants 1 and 4 have their own casts; every other value goes through
      // getConstraintRoot.
      switch (variant) {
         case 1:
            return (NestedScrollView) rootView;
         case 4:
            return (MaterialCardView) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
