package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannersBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final ViewGroup rootView;

   public final View bannerEndDivider;

   public final View bannersList;

   public BannersBinding(final ViewGroup rootView, final View bannerEndDivider,
         final View bannersList, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.bannerEndDivider = bannerEndDivider;
      this.bannersList = bannersList;
   }

   /**
    * Binds as variant 0. The root must be a ConstraintLayout and bannersList a RecyclerView.
    */
   public static BannersBinding bind(final View rootView) {
      final View divider;
      final RecyclerView list;
      // _id follows the view being checked, so the exception names the first required id that is
      // missing.
      int _id = R.id.bannerEndDivider;
      divider = ViewBindings.findChildViewById(rootView, R.id.bannerEndDivider);
      if(divider != null) {
         _id = R.id.bannersList;
         list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.bannersList);
         if(list != null) return new BannersBinding((ConstraintLayout) rootView , divider, list, 0 );
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(_id)));
   }

   /**
    * Inflates with attachToRoot false, so the caller adds the view to parent. The fields are
    * reused: bannerEndDivider holds the button and bannersList holds textBelow, under variant 3.
    */
   public static BannersBinding inflatePrimaryButton(final LayoutInflater inflater,
         final LinearLayout parent) {
      final View view = inflater.inflate(R.layout.list_item_button_primary, parent, false);
      int _id = R.id.button;
      final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button);
      if(button != null) {
         _id = R.id.textBelow;
         final MaterialTextView textBelow = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textBelow);
         if(textBelow != null) return new BannersBinding((ConstraintLayout) view , button, textBelow, 3 );
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(_id)));
   }

   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      // Only variant 2 is a LinearLayout. Variants 0 and 3, as built here, both go to the
      // ConstraintLayout cast.
      switch (variant) {
         case 2:
            return (LinearLayout) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
