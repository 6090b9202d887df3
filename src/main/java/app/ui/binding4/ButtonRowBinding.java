package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Single-layout binding with no variant. getRoot always returns the ConstraintLayout passed in.
 */
public final class ButtonRowBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final MaterialButton auxButton;

   public ButtonRowBinding(final ConstraintLayout rootView, final MaterialButton auxButton) {
      this.rootView = rootView;
      this.auxButton = auxButton;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
