/*
 * Reads the one required conflict argument from a navigation Bundle into a name-keyed map and
 * exposes it through a typed getter, with equality and hashing based on that map. fromBundle is
 * the only method here that fills the map. The no-argument constructor leaves the map empty, so
 * getConflict on such an instance returns null.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class TimeslotsConflictFragmentArgs implements NavArgs {
    /**
     * Argument values keyed by name. The map is public and mutable, so callers can also put values
     * into it directly.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public TimeslotsConflictFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static TimeslotsConflictFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TimeslotsConflictFragmentArgs __result = new TimeslotsConflictFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal the app's own
        // AddressCartConflict class.
        bundle.setClassLoader(TimeslotsConflictFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("conflict")) {
            AddressCartConflict conflict;
            // The test is on the class, not the value, so for a given build it either always
            // passes or always throws.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                conflict = (AddressCartConflict) bundle.get("conflict");
            } else {
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just like a missing key, so a
            // parsed instance always holds a non-null conflict.
            if (conflict == null) {
                throw new IllegalArgumentException("Argument \"conflict\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("conflict", conflict);
        } else {
            throw new IllegalArgumentException("Required argument \"conflict\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressCartConflict getConflict() {
        return (AddressCartConflict) arguments.get("conflict");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TimeslotsConflictFragmentArgs that = (TimeslotsConflictFragmentArgs) object;
        // Key presence is compared first, so an instance with no entry differs from one with an
        // explicit null entry.
        if (arguments.containsKey("conflict") != that.arguments.containsKey("conflict")) {
            return false;
        }
        if (getConflict() != null ? !getConflict().equals(that.getConflict()) : that.getConflict() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // With a null conflict the result is 31*1+0 = 31.
        result = 31 * result + (getConflict() != null ? getConflict().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TimeslotsConflictFragmentArgs{"
                + "conflict=" + getConflict()
                + "}";
    }
}
