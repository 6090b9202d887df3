/*
 * Reads the filter screen's navigation arguments from a Bundle into a map keyed by argument name.
 * It exposes the required FilterArguments under "attributes", and its equals, hashCode and
 * toString are based on that value.
 */
package cz.ixlatia.chef.ui.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.chef.model.transactionarguments.FilterArguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ChefFilterFragmentArgs implements NavArgs {
    public final HashMap argumentValues = new HashMap();

    public static ChefFilterFragmentArgs fromBundle(Bundle bundle) {
        ChefFilterFragmentArgs __result = new ChefFilterFragmentArgs();
        // The class loader must be set before get, so that a parceled FilterArguments can be
        // rebuilt with the app's classes.
        bundle.setClassLoader(ChefFilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("attributes")) {
            // Rejects a FilterArguments type that is neither Parcelable nor Serializable; a key
            // that is present with a null value passes this check and stores null.
            if (!Parcelable.class.isAssignableFrom(FilterArguments.class) && !Serializable.class.isAssignableFrom(FilterArguments.class)) {
                throw new UnsupportedOperationException(FilterArguments.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            else {
                FilterArguments attributes = (FilterArguments) bundle.get("attributes");
                __result.argumentValues.put("attributes", attributes);
            }
        }
        else {
            // A missing key always fails, since no default is defined.
            throw new IllegalArgumentException("Required argument \"attributes\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public FilterArguments getAttributes() {
        return (FilterArguments) this.argumentValues.get("attributes");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChefFilterFragmentArgs that = (ChefFilterFragmentArgs) object;
        // Key presence is compared first, so an instance built from a bundle and a fresh empty one
        // differ even though getAttributes returns null for both.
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
        return result;
    }

    public String toString() {
        return "ChefFilterFragmentArgs{"
            + "attributes=" + getAttributes()
            + "}";
    }
}
