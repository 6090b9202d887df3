/*
 * Holds the views of two login-related layouts in one set of fields, and each constructor sets its
 * own variant. Variant 0 is a LinearLayout form with a title, email and password fields with their
 * input layouts, and a button. Variant 1 puts different view types into the same fields by
 * position. getRoot picks which field to return as the root for each variant.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final LinearLayout rootView;

   public final View loginButton;

   public final View loginEmail;

   public final ViewGroup loginEmailLayout;

   public final View loginPassword;

   public final View loginPasswordLayout;

   public final TextView loginTitle;

   /**
    * Variant 0: each argument goes to the field of the same name, and rootView is the root that
    * getRoot returns.
    */
   public LoginFormBinding(final LinearLayout rootView, final TextView loginTitle,
         final TextInputEditText loginEmail, final TextInputLayout loginEmailLayout,
         final TextInputEditText loginPassword, final TextInputLayout loginPasswordLayout,
         final MaterialButton loginButton) {
      this.variant = 0;
      this.rootView = rootView;
      this.loginTitle = loginTitle;
      this.loginEmail = loginEmail;
      this.loginEmailLayout = loginEmailLayout;
      this.loginPassword = loginPassword;
      this.loginPasswordLayout = loginPasswordLayout;
      this.loginButton = loginButton;
   }

   /**
    * Variant 1: rootView receives a LinearLayout that getRoot does not return for this variant.
    * Other fields also take types unlike their names; for example, loginPasswordLayout gets a
    * TextView and loginButton an AppCompatImageView.
    */
   public LoginFormBinding(final ConstraintLayout loginEmail, final ImageView loginPassword,
         final LinearLayout rootView, final ConstraintLayout loginEmailLayout,
         final TextView loginTitle, final TextView loginPasswordLayout,
         final AppCompatImageView loginButton) {
      this.variant = 1;
      this.loginEmail = loginEmail;
      this.loginPassword = loginPassword;
      this.rootView = rootView;
      this.loginEmailLayout = loginEmailLayout;
      this.loginTitle = loginTitle;
      this.loginPasswordLayout = loginPasswordLayout;
      this.loginButton = loginButton;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return rootView;
         default:
            // In the second layout the root is held in loginEmail.
            return (ConstraintLayout) loginEmail;
      }
   }
}
