/*
 * Holds a ConstraintLayout root and a RecyclerView passed in by the caller, and returns the root
 * unchanged from getRoot, with no lookup or casting of its own.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProductListBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final RecyclerView list;

   public ProductListBinding(final ConstraintLayout rootView, final RecyclerView list) {
      this.rootView = rootView;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
