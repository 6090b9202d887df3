/*
 * Builds the navigation action to the recipes screen, holding a single RecipesArguments value
 * under "attributes". The value is stored as given, null included; getArguments converts it into a
 * new Bundle on every call, choosing Parcelable or Serializable storage from the declared class,
 * and getActionId returns R.id.toChefRecipes. Since the action id is fixed, equals and hashCode
 * differ only by the argument.
 */
package cz.ixlatia.chef.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.chef.model.transactionarguments.RecipesArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToChefRecipesDirections
implements NavDirections {
    public final HashMap values;

    public ToChefRecipesDirections(RecipesArguments recipesArguments) {
        this.values = new HashMap();
        this.values.put("attributes", recipesArguments);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("attributes")) {
            RecipesArguments recipesArguments = (RecipesArguments)this.values.get("attributes");
            // A null value also takes this branch and is stored as a null parcelable.
            if (Parcelable.class.isAssignableFrom(RecipesArguments.class) || recipesArguments == null) {
                bundle.putParcelable("attributes", (Parcelable)Parcelable.class.cast((Object)recipesArguments));
            } else if (Serializable.class.isAssignableFrom(RecipesArguments.class)) {
                // Used only for a non-null value when RecipesArguments is Serializable but not
                // Parcelable.
                bundle.putSerializable("attributes", (Serializable)Serializable.class.cast((Object)recipesArguments));
            } else {
                throw new UnsupportedOperationException(RecipesArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toChefRecipes;
    }

    public final RecipesArguments getAttributes() {
        return (RecipesArguments)this.values.get("attributes");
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
        ToChefRecipesDirections toChefRecipesDirections = (ToChefRecipesDirections)object;
        if (this.values.containsKey("attributes") != toChefRecipesDirections.values.containsKey("attributes")) {
            return false;
        }
        // Null-safe; two instances with equal RecipesArguments compare equal even if they are
        // distinct objects.
        if (this.getAttributes() == null ? toChefRecipesDirections.getAttributes() != null : !this.getAttributes().equals((Object)toChefRecipesDirections.getAttributes())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        RecipesArguments recipesArguments = this.getAttributes();
        // Passes the argument hash, or 0 for null, with 31 and the action id to c_2.f.
        return android.support.v4.media.c_2.f(recipesArguments != null ? recipesArguments.hashCode() : 0, 31, 31, R.id.toChefRecipes);
    }

    public final String toString() {
        // The numeric action id here is a fixed literal, not taken from R.id.toChefRecipes.
        return "ToChefRecipes(actionId=2131364083){attributes=" + this.getAttributes() + "}";
    }
}
