/*
 * Pairs a root view with a title view for several layouts and returns the root from getRoot with a
 * cast chosen by variant.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final View rootView;

   public final View listItemTextTitle;

   public ListItemBinding(final View rootView, final View listItemTextTitle, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.listItemTextTitle = listItemTextTitle;
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      // Variants 0, 2 and 3 share the ConstraintLayout cast and 1 uses RecyclerView; any other
      // value, such as 4, is cast to AppCompatTextView.
      switch (variant) {
         case 0:
         case 2:
         case 3:
            return getConstraintRoot();
         case 1:
            return (RecyclerView) rootView;
         default:
            return (AppCompatTextView) rootView;
      }
   }
}
