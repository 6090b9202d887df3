/*
 * Describes navigation along the toChefRecipes action, carrying one RecipesArguments value under
 * "attributes". The constructor stores the value, and getArguments turns the map into a Bundle.
 * equals, hashCode and toString are based on the stored value and the action id.
 */
package cz.ixlatia.chef.ui.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.chef.model.transactionarguments.RecipesArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToChefRecipesFilterAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public ToChefRecipesFilterAction(RecipesArguments attributes) {
        // The key is stored even for null, so getArguments always writes an "attributes" entry.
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
            // Parcelable wins when the type implements it. A null value also goes here, because
            // casting null succeeds and the Bundle then holds a null entry for the key.
            if (Parcelable.class.isAssignableFrom(RecipesArguments.class) || attributes == null) {
                __result.putParcelable("attributes", Parcelable.class.cast(attributes));
            }
            else if (Serializable.class.isAssignableFrom(RecipesArguments.class)) {
                // Used only when the type is Serializable but not Parcelable.
                __result.putSerializable("attributes", Serializable.class.cast(attributes));
            }
            else {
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
        // Because of the getClass comparison, an action of another class never equals this one,
        // even with the same action id and arguments.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToChefRecipesFilterAction that = (ToChefRecipesFilterAction) object;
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
        // Mixing in the action id keeps the hashes of actions with equal arguments apart when they
        // target different action ids.
        result = 31 * result + R.id.toChefRecipes;
        return result;
    }

    public String toString() {
        return "ToChefRecipes(actionId=2131364083){"
            + "attributes=" + getAttributes()
            + "}";
    }
}
