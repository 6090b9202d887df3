/*
 * Reads a single showSkipButton flag from a Bundle into a HashMap, defaulting to false, and
 * exposes it through a getter on which equality, hashing and the string form all rest.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddressTypeFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public AddressTypeFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static AddressTypeFragmentArgs fromBundle(Bundle bundle) {
        AddressTypeFragmentArgs __result = new AddressTypeFragmentArgs();
        // A false result here stores false rather than throwing, so the flag is absent from the
        // map only on instances from the no-arg constructor.
        if (android.support.v4.media.c_2.n(AddressTypeFragmentArgs.class, bundle, "showSkipButton")) {
            __result.arguments.put("showSkipButton", Boolean.valueOf(bundle.getBoolean("showSkipButton")));
        } else {
            __result.arguments.put("showSkipButton", Boolean.valueOf(false));
        }
        return __result;
    }

    /**
     * Throws NullPointerException on unboxing if called on an instance from the no-arg constructor
     * before anything is stored.
     */
    public final boolean getShowSkipButton() {
        return ((Boolean) this.arguments.get("showSkipButton")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressTypeFragmentArgs that = (AddressTypeFragmentArgs) object;
        if (this.arguments.containsKey("showSkipButton") != that.arguments.containsKey("showSkipButton")) {
            return false;
        }
        return getShowSkipButton() == that.getShowSkipButton();
    }

    @Override
    public final int hashCode() {
        // Yields 32 when the flag is true and 31 when it is false.
        return (31 * 1) + (getShowSkipButton() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AddressTypeFragmentArgs{showSkipButton=" + getShowSkipButton() + "}";
    }
}
