/*
 * Rebuilds two arguments, a cart conflict and an array of address inputs, from a Bundle into a
 * HashMap keyed by argument name, and throws when either is missing or the conflict is null.
 * fromBundle is the only code here that fills the map. The typed getters cast entries back out,
 * and equals, hashCode and toString are all built on those getters.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.models.AddressCartConflict;
import cz.ixlatia.app.ui.address.vo.AddressInputVo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class AddressCartConflictFragmentArgs implements NavArgs {
    /**
     * Keyed by the Bundle argument names; the no-arg constructor leaves it empty, so both getters
     * return null until entries are put.
     */
    public final HashMap arguments;

    public AddressCartConflictFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static AddressCartConflictFragmentArgs fromBundle(Bundle bundle) {
        AddressInputVo[] __consumed;
        AddressCartConflictFragmentArgs __result = new AddressCartConflictFragmentArgs();
        // A false result sends control to the final else, which throws before addressInputs is
        // looked at.
        if (android.support.v4.media.c_2.n(AddressCartConflictFragmentArgs.class, bundle, "conflict")) {
            // Both sides name fixed classes, so the result is the same on every call; it only
            // guards the untyped bundle.get below.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                AddressCartConflict conflict = (AddressCartConflict) bundle.get("conflict");
                if (conflict == null) {
                    throw new IllegalArgumentException("Argument \"conflict\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("conflict", conflict);
                // Checked only after conflict is stored, so a Bundle missing both keys reports
                // conflict first.
                if (bundle.containsKey("addressInputs")) {
                    Parcelable[] __array = bundle.getParcelableArray("addressInputs");
                    if (__array != null) {
                        // The Bundle yields Parcelable[], which cannot be cast to
                        // AddressInputVo[], so the elements are copied into a new typed array.
                        // arraycopy throws ArrayStoreException if any element is not an
                        // AddressInputVo. A key present with a null value stores null rather than
                        // failing.
                        __consumed = new AddressInputVo[__array.length];
                        System.arraycopy(__array, 0, __consumed, 0, __array.length);
                    } else {
                        __consumed = null;
                    }
                    __result.arguments.put("addressInputs", __consumed);
                } else {
                    throw new IllegalArgumentException("Required argument \"addressInputs\" is missing and does not have an android:defaultValue");
                }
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

    public final AddressInputVo[] getAddressInputs() {
        return (AddressInputVo[]) this.arguments.get("addressInputs");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressCartConflictFragmentArgs that = (AddressCartConflictFragmentArgs) object;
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
        if (this.arguments.containsKey("addressInputs") != that.arguments.containsKey("addressInputs")) {
            return false;
        }
        if (getAddressInputs() != null) {
            // Compares element by element, so two distinct arrays with equal entries still make
            // the instances equal, which matches Arrays.hashCode below.
            if (!Arrays.equals(getAddressInputs(), that.getAddressInputs())) {
                return false;
            }
        } else if (that.getAddressInputs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (31 * ((31 * 1) + (getConflict() != null ? getConflict().hashCode() : 0))) + Arrays.hashCode(getAddressInputs());
    }

    @Override
    public final String toString() {
        return "AddressCartConflictFragmentArgs{conflict=" + getConflict() + ", addressInputs=" + getAddressInputs() + "}";
    }
}
