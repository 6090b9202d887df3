/*
 * Describes navigation from the homepage along the toChefRecipes action, carrying one
 * RecipesArguments value under "attributes". getArguments packs that value into a Bundle, and
 * equals, hashCode and toString depend on the value and the action id.
 */
package cz.ixlatia.chef.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.chef.model.transactionarguments.RecipesArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToChefRecipesHomeAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public ToChefRecipesHomeAction(RecipesArguments attributes) {
        // The value is stored even when null, so the Bundle always gets an "attributes" entry.
        this.argumentValues.put("attributes", attributes);
    }

    public RecipesArguments getAttributes() {
        return (RecipesArguments) this.argumentValues.get("attributes");
    }

    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentValues.containsKey("attributes")) {
            RecipesArguments attributes = (RecipesArguments) this.argumentValues.get("attributes");
            // Parcelable is preferred. A null value also takes this path, because the cast accepts
            // null and leaves a null entry in the Bundle.
            if (Parcelable.class.isAssignableFrom(RecipesArguments.class) || attributes == null) {
                __result.putParcelable("attributes", Parcelable.class.cast(attributes));
            }
            else if (Serializable.class.isAssignableFrom(RecipesArguments.class)) {
                __result.putSerializable("attributes", Serializable.class.cast(attributes));
            }
            else {
                // Thrown only for a non-null value whose type is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(RecipesArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    public int getActionId() {
        return R.id.toChefRecipes;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because the classes must match, this never equals a ToChefRecipesFilterAction, though
        // both use the same action id and compute identical hashes for equal arguments.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToChefRecipesHomeAction that = (ToChefRecipesHomeAction) object;
        if (this.argumentValues.containsKey("attributes") != that.argumentValues.containsKey("attributes")) {
            return false;
        }
        if (getAttributes() != null ? !getAttributes().equals(that.getAttributes()) : that.getAttributes() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAttributes() != null ? getAttributes().hashCode() : 0);
        // E.g. with null attributes the first step yields 31, so the hash is 961 plus the
        // toChefRecipes id.
        result = 31 * result + R.id.toChefRecipes;
        return result;
    }

    public String toString() {
        return "ToChefRecipes(actionId=2131364083){"
            + "attributes=" + getAttributes()
            + "}";
    }
}
