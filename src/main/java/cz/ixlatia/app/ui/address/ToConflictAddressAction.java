/*
 * Describes the toConflictAddress navigation action, which carries one conflict argument. The
 * constructor stores the conflict under its key. getArguments copies it into a Bundle, choosing
 * Parcelable or Serializable by the class of AddressCartConflict. equals and hashCode combine the
 * stored value with the action id.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class ToConflictAddressAction implements NavDirections {
    /**
     * Argument values keyed by name, read by getArguments and getConflict.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToConflictAddressAction(@NonNull AddressCartConflict conflict) {
        this.arguments.put("conflict", conflict);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("conflict")) {
            AddressCartConflict conflict = (AddressCartConflict) arguments.get("conflict");
            // Parcelable is preferred when the class implements both interfaces. A null value also
            // goes through putParcelable as a null entry.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || conflict == null) {
                __result.putParcelable("conflict", (Parcelable) Parcelable.class.cast(conflict));
            } else if (Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                __result.putSerializable("conflict", (Serializable) Serializable.class.cast(conflict));
            } else {
                // Reached only if AddressCartConflict implements neither interface, which is fixed
                // by the class and not by the value.
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.toConflictAddress;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToConflictAddressAction that = (ToConflictAddressAction) object;
        // Presence of the key must match before the values are compared.
        if (arguments.containsKey("conflict") != that.arguments.containsKey("conflict")) {
            return false;
        }
        if (getConflict() != null ? !getConflict().equals(that.getConflict()) : that.getConflict() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getConflict() != null ? getConflict().hashCode() : 0);
        // With a null conflict the result is 31*31 = 961 plus the action id.
        result = 31 * result + R.id.toConflictAddress;
         return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressCartConflict getConflict() {
        return (AddressCartConflict) arguments.get("conflict");
    }

    @Override
    public String toString() {
        return "ToConflictAddress(actionId=" + getActionId() + "){"
                + "conflict=" + getConflict()
                + "}";
    }
}
