/*
 * Pairs a root view with a check label view and returns the root cast to a type chosen by variant.
 * getLayoutRoot and getRoot both rely on the caller having passed a root that matches the variant.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

import androidx.viewbinding.ViewBinding;

public final class RecipeBinding implements ViewBinding {
  // Selects the root type: 0 and 1 ConstraintLayout, 2 RecipeView, else AppCompatTextView
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final View recipeCheckLabel;

  public RecipeBinding(@NonNull View rootView, @NonNull View recipeCheckLabel, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recipeCheckLabel = recipeCheckLabel;
  }

  /**
   * Both branches cast to ConstraintLayout, so for any variant this throws ClassCastException
   * unless the root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getLayoutRoot() {
    int variant = this.variant;
    View rootView = this.rootView;
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    int variant = this.variant;
    View rootView = this.rootView;
    switch (variant) {
      case 0:
        return getLayoutRoot();
      case 1:
        return getLayoutRoot();
      case 2:
        return (RecipeView) rootView;
      // Any value other than 0, 1 or 2, such as 3 or -1, lands here.
      default:
        return (AppCompatTextView) rootView;
    }
  }
}
