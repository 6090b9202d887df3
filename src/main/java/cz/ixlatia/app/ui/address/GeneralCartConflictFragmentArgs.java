/*
 * Reads one required, non-null cart conflict from a Bundle into a HashMap under "conflict" and
 * exposes it through getConflict, on which equals, hashCode and toString rely. fromBundle either
 * returns an instance holding a conflict or throws, so instances built that way never carry null.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class GeneralCartConflictFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public GeneralCartConflictFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static GeneralCartConflictFragmentArgs fromBundle(Bundle bundle) {
        GeneralCartConflictFragmentArgs __result = new GeneralCartConflictFragmentArgs();
        // A false result skips to the last else and throws IllegalArgumentException for a missing
        // argument.
        if (android.support.v4.media.c_2.n(GeneralCartConflictFragmentArgs.class, bundle, "conflict")) {
            // Fixed classes on both sides, so this gives the same answer on each call; if it were
            // false, the UnsupportedOperationException branch would run.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                // The untyped bundle.get is cast directly, so a value of another type under this
                // key throws ClassCastException before the null check.
                AddressCartConflict conflict = (AddressCartConflict) bundle.get("conflict");
                if (conflict == null) {
                    throw new IllegalArgumentException("Argument \"conflict\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("conflict", conflict);
            } else {
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"conflict\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final AddressCartConflict getConflict() {
        return (AddressCartConflict) this.arguments.get("conflict");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GeneralCartConflictFragmentArgs that = (GeneralCartConflictFragmentArgs) object;
        if (this.arguments.containsKey("conflict") != that.arguments.containsKey("conflict")) {
            return false;
        }
        if (getConflict() != null) {
            if (!getConflict().equals(that.getConflict())) {
                return false;
            }
        } else if (that.getConflict() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 plus the conflict's hash, or just 31 for an empty map from the no-arg
        // constructor.
        return (31 * 1) + (getConflict() != null ? getConflict().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GeneralCartConflictFragmentArgs{conflict=" + getConflict() + "}";
    }
}
