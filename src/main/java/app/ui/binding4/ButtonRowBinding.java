/*
 * Binds a ConstraintLayout root and its one required MaterialButton, found by ID, and returns the
 * root unchanged from getRoot.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class ButtonRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final MaterialButton auxButton;

   public ButtonRowBinding(final ConstraintLayout rootView, final MaterialButton auxButton) {
      this.rootView = rootView;
      this.auxButton = auxButton;
   }

   public static ButtonRowBinding bind(final View rootView) {
      // A null result means the layout has no auxButton child, and bind throws with that ID's
      // resource name rather than returning a partial binding.
      final MaterialButton auxButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.auxButton);
      if (auxButton == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auxButton)));
      }
      return new ButtonRowBinding((ConstraintLayout) rootView, auxButton);
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
