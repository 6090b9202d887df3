/*
 * Stores a root ViewGroup, three children and a variant supplied by the caller. getRoot returns
 * the root cast to ConstraintLayout for variant 0, or to CoordinatorLayout for any other value.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   /**
    * coordinator, secondChild and lastChild are typed Object, so a caller reading them must cast
    * to the type its layout uses.
    */
   public final Object coordinator;

   public final Object secondChild;

   public final View childView;

   public final Object lastChild;

   public CoordinatorBinding(final ViewGroup rootView, final Object coordinator,
         final Object secondChild, final View childView, final Object lastChild,
         final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.coordinator = coordinator;
      this.secondChild = secondChild;
      this.childView = childView;
      this.lastChild = lastChild;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return (ConstraintLayout) rootView;
         default:
            return (CoordinatorLayout) rootView;
      }
   }
}
