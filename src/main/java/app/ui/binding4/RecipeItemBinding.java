/*
 * Pairs a root view with one child, list, and returns the root from getRoot cast by variant:
 * AppCompatTextView for 0, TextView for 1, and RecipeView for any other value.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

import androidx.viewbinding.ViewBinding;

public final class RecipeItemBinding implements ViewBinding {
   // Selects which of the layouts sharing this binding class is bound.
   public final int variant;

   public final View rootView;

   /**
    * Typed View, so callers cast it to the type their layout uses.
    */
   public final View list;

   public RecipeItemBinding(final View rootView, final View list, final int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      switch (variant) {
         case 0:
            return (AppCompatTextView) rootView;
         case 1:
            return (TextView) rootView;
         default:
            return (RecipeView) rootView;
      }
   }
}
