/*
 * Carries the recipe detail screen's one navigation argument, a long recipe id kept in the values
 * map under "recipeId". fromBundle is the way to fill it, and equals, hashCode and toString all
 * read the id back through getRecipeId.
 */
package cz.ixlatia.chef.ui.recipedetail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ChefRecipeDetailFragmentArgs
implements NavArgs {
    /**
     * Boxed argument values by key. An instance made with the public constructor stays empty, and
     * getRecipeId then fails with NullPointerException when it unboxes the missing value.
     */
    public final HashMap values;

    public ChefRecipeDetailFragmentArgs() {
        this.values = new HashMap();
    }

    public static ChefRecipeDetailFragmentArgs fromBundle(Bundle bundle) {
        ChefRecipeDetailFragmentArgs chefRecipeDetailFragmentArgs = new ChefRecipeDetailFragmentArgs();
        if (!android.support.v4.media.c_2.n(ChefRecipeDetailFragmentArgs.class, bundle, "recipeId")) {
            throw new IllegalArgumentException("Required argument \"recipeId\" is missing and does not have an android:defaultValue");
        }
        long l = bundle.getLong("recipeId");
        chefRecipeDetailFragmentArgs.values.put("recipeId", l);
        return chefRecipeDetailFragmentArgs;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ChefRecipeDetailFragmentArgs chefRecipeDetailFragmentArgs = (ChefRecipeDetailFragmentArgs)object;
        if (this.values.containsKey("recipeId") != chefRecipeDetailFragmentArgs.values.containsKey("recipeId")) {
            return false;
        }
        return this.getRecipeId() == chefRecipeDetailFragmentArgs.getRecipeId();
    }

    public final long getRecipeId() {
        return (Long)this.values.get("recipeId");
    }

    public final int hashCode() {
        long l = this.getRecipeId();
        // Folds the 64-bit id into an int the way Long.hashCode does and adds 31; for id 5, 5 ^ 0
        // = 5, giving 36.
        return 31 + (int)(l ^ l >>> 32);
    }

    public final String toString() {
        return "ChefRecipeDetailFragmentArgs{recipeId=" + this.getRecipeId() + "}";
    }
}
