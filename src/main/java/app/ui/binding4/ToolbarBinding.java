package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sezamo.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final View appBarLayout;

   public final View toolbar;

   /** The list of the premium profile's layout (variant 1); null in the others. */
   public final RecyclerView recycler;

   public ToolbarBinding(final ViewGroup rootView, final View appBarLayout, final View toolbar,
         final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.toolbar = toolbar;
      this.recycler = null;
   }

   /**
    * The premium profile's layout: a ConstraintLayout root with the list and the toolbar, as
    * variant 1; appBarLayout holds the list by position.
    */
   public ToolbarBinding(final ConstraintLayout rootView, final RecyclerView recycler,
         final Toolbar toolbar) {
      this.variant = 1;
      this.rootView = rootView;
      this.appBarLayout = recycler;
      this.toolbar = toolbar;
      this.recycler = recycler;
   }

   /**
    * Binds an AppBarLayout root as variant 4. The root fills both rootView and appBarLayout.
    */
   public static ToolbarBinding bind(final View rootView) {
      final AppBarLayout layout = (AppBarLayout) rootView;
      final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // Only one child is required, so no _id tracking is needed. A null toolbar throws
      // NullPointerException with that id's resource name.
      if (toolbar == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
      }
      return new ToolbarBinding(layout, layout, toolbar, 4);
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final ViewGroup getRoot() {
      // Variant 0 expects a LinearLayout and 4 an AppBarLayout. All others require a
      // ConstraintLayout.
      switch (variant) {
         case 0:
            return (LinearLayout) rootView;
         case 4:
            return (AppBarLayout) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
