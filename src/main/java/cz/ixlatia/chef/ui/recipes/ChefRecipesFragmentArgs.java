/*
 * Carries the recipes screen's navigation argument, a non-null RecipesArguments stored under
 * "attributes". fromBundle checks the Bundle in three steps and throws rather than return a partly
 * filled instance; equality and hashing then depend only on that value.
 */
package cz.ixlatia.chef.ui.recipes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.chef.model.transactionarguments.RecipesArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ChefRecipesFragmentArgs
implements NavArgs {
    public final HashMap values;

    public ChefRecipesFragmentArgs() {
        this.values = new HashMap();
    }

    public static ChefRecipesFragmentArgs fromBundle(Bundle bundle) {
        ChefRecipesFragmentArgs chefRecipesFragmentArgs = new ChefRecipesFragmentArgs();
        if (!android.support.v4.media.c_2.n(ChefRecipesFragmentArgs.class, bundle, "attributes")) {
            throw new IllegalArgumentException("Required argument \"attributes\" is missing and does not have an android:defaultValue");
        }
        // Checks the declared class, not the value, so for a given build this either always passes
        // or always throws.
        if (!Parcelable.class.isAssignableFrom(RecipesArguments.class) && !Serializable.class.isAssignableFrom(RecipesArguments.class)) {
            throw new UnsupportedOperationException(RecipesArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        RecipesArguments recipesArguments = (RecipesArguments)bundle.get("attributes");
        // A stored null passes the presence check but is rejected here, since the argument is
        // declared non-null.
        if (recipesArguments == null) {
            throw new IllegalArgumentException("Argument \"attributes\" is marked as non-null but was passed a null value.");
        }
        chefRecipesFragmentArgs.values.put("attributes", recipesArguments);
        return chefRecipesFragmentArgs;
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
        ChefRecipesFragmentArgs chefRecipesFragmentArgs = (ChefRecipesFragmentArgs)object;
        if (this.values.containsKey("attributes") != chefRecipesFragmentArgs.values.containsKey("attributes")) {
            return false;
        }
        // Null-safe comparison that defers to RecipesArguments.equals, so two instances match when
        // their arguments are equal, not only when they are the same object.
        if (this.getAttributes() == null ? chefRecipesFragmentArgs.getAttributes() != null : !this.getAttributes().equals(chefRecipesFragmentArgs.getAttributes())) {
            return false;
        }
        return true;
    }

    public final RecipesArguments getAttributes() {
        return (RecipesArguments)this.values.get("attributes");
    }

    public final int hashCode() {
        RecipesArguments recipesArguments = this.getAttributes();
        // A missing argument hashes as 0, making the result 31; otherwise it is the argument's
        // hash plus 31.
        int n = recipesArguments != null ? recipesArguments.hashCode() : 0;
        return n + 31;
    }

    public final String toString() {
        return "ChefRecipesFragmentArgs{attributes=" + this.getAttributes() + "}";
    }
}
