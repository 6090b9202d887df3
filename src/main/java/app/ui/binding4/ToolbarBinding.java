package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final View appBarLayout;

   public final View toolbar;

   public ToolbarBinding(final ViewGroup rootView, final View appBarLayout, final View toolbar,
         final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.toolbar = toolbar;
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
   public final View getRoot() {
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
