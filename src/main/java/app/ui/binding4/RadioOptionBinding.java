/*
 * Pairs a root view with one radio-related child and returns the root from getRoot, cast to
 * MaterialRadioButton for variant 1 and to ConstraintLayout for any other value.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final View rootView;

   public final View manualOrderConfirmManualRadio;

   public RadioOptionBinding(final View rootView, final View manualOrderConfirmManualRadio,
         final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.manualOrderConfirmManualRadio = manualOrderConfirmManualRadio;
   }

   /**
    * Valid only for variants other than 1; a variant 1 root is a MaterialRadioButton, so this cast
    * would throw ClassCastException.
    */
   public final ConstraintLayout getConstraintRoot() {
      return (ConstraintLayout) rootView;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 1:
            return (MaterialRadioButton) rootView;
         default:
            return getConstraintRoot();
      }
   }
}
