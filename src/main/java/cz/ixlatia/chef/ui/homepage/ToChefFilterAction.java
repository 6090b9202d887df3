/*
 * Describes navigation along the toChefFilter action, with a FilterArguments slot under
 * "attributes" that the no-argument constructor fills with null. getArguments converts the map
 * into a Bundle. equals, hashCode and toString use the stored value and the action id.
 */
package cz.ixlatia.chef.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.chef.model.transactionarguments.FilterArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ToChefFilterAction implements NavDirections {
    public final HashMap argumentValues = new HashMap();

    public ToChefFilterAction() {
        // Putting null rather than leaving the key out means the Bundle always has an "attributes"
        // entry. That entry satisfies the containsKey check in ChefFilterFragmentArgs.fromBundle,
        // and getAttributes on that side then returns null.
        this.argumentValues.put("attributes", null);
    }

    public FilterArguments getAttributes() {
        return (FilterArguments) this.argumentValues.get("attributes");
    }

    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentValues.containsKey("attributes")) {
            FilterArguments attributes = (FilterArguments) this.argumentValues.get("attributes");
            // With the null value from the constructor, this branch is taken whatever
            // FilterArguments implements, and putParcelable stores a null entry.
            if (Parcelable.class.isAssignableFrom(FilterArguments.class) || attributes == null) {
                __result.putParcelable("attributes", Parcelable.class.cast(attributes));
            }
            else if (Serializable.class.isAssignableFrom(FilterArguments.class)) {
                // Reached only for a non-null value whose type is Serializable but not Parcelable,
                // which the constructor here never sets.
                __result.putSerializable("attributes", Serializable.class.cast(attributes));
            }
            else {
                throw new UnsupportedOperationException(FilterArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    public int getActionId() {
        return R.id.toChefFilter;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToChefFilterAction that = (ToChefFilterAction) object;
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
        // With null attributes the first step gives 31 * 1 + 0 = 31, so the hash is 961 plus the
        // toChefFilter id.
        result = 31 * result + R.id.toChefFilter;
        return result;
    }

    public String toString() {
        return "ToChefFilter(actionId=2131364080){"
            + "attributes=" + getAttributes()
            + "}";
    }
}
