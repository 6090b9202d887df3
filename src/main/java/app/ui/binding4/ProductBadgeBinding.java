/*
 * Holds a root, a container, and title and subtitle views for several badge layouts. inflate
 * builds variant 2 from the list_item_product_list_badge layout, whose LinearLayout root it also
 * stores as the container. The typed getters cast the Object and View fields back to ViewGroup and
 * TextView. getRoot casts the root by variant.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductBadgeBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final View productBadgeContainer;

   /**
    * Held as Object; getSubtitle and getTitle cast it to TextView, which throws ClassCastException
    * if another type was stored.
    */
   public final Object productBadgeSubtitle;

   public final Object productBadgeTitle;

   public ProductBadgeBinding(final ViewGroup rootView, final View productBadgeContainer,
         final Object productBadgeSubtitle, final Object productBadgeTitle, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.productBadgeContainer = productBadgeContainer;
      this.productBadgeSubtitle = productBadgeSubtitle;
      this.productBadgeTitle = productBadgeTitle;
   }

   public static ProductBadgeBinding inflate(final LayoutInflater inflater,
         final ViewGroup recyclerView) {
      // The parent is passed with attachToRoot false, so it only supplies layout parameters and
      // the inflated view is returned unattached.
      final View view = inflater.inflate(R.layout.list_item_product_list_badge, recyclerView, false);
      final TextView subtitle;
      final TextView title;
      // The cast runs before any lookup, so a root other than a LinearLayout fails with
      // ClassCastException first.
      final LinearLayout layout = (LinearLayout) view;
      int _id = R.id.subtitle;
      subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
      if(subtitle != null) {
         _id = R.id.title;
         title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
         if(title != null) return new ProductBadgeBinding(layout , layout, subtitle, title, 2 );
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(_id)));
   }

   /** The badge row as the list item (variant 2). */
   public final ViewGroup getContainer() {
      return (ViewGroup) productBadgeContainer;
   }

   public final TextView getTitle() {
      return (TextView) productBadgeTitle;
   }

   public final TextView getSubtitle() {
      return (TextView) productBadgeSubtitle;
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 2:
            return (LinearLayout) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
