/*
 * Describes one navigation action: the action id R.id.toConflict plus a single "conflict" argument
 * that the constructor puts into the arguments map. getArguments turns that map into a Bundle and
 * chooses Parcelable or Serializable storage by the argument's class. equals and hashCode compare
 * the conflict value.
 */
package cz.ixlatia.app.ui.pickup.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class ToConflictAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToConflictAction(AddressCartConflict conflict) {
        arguments.put("conflict", conflict);
    }

    @SuppressWarnings("unchecked")
    public final AddressCartConflict getConflict() {
        return (AddressCartConflict) arguments.get("conflict");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The constructor stores this key, so the branch is skipped only if the public map has
        // been changed after construction.
        if (arguments.containsKey("conflict")) {
            AddressCartConflict conflict = (AddressCartConflict) arguments.get("conflict");
            // A null conflict goes through putParcelable whatever AddressCartConflict implements,
            // because a null value fits either kind of entry.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || conflict == null) {
                result.putParcelable("conflict", (Parcelable) Parcelable.class.cast(conflict));
            } else if (Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                result.putSerializable("conflict", (Serializable) Serializable.class.cast(conflict));
            } else {
                // Reached only when the conflict is non-null and AddressCartConflict implements
                // neither interface.
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.toConflict;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ToConflictAction that = (ToConflictAction) object;

        if (arguments.containsKey("conflict") != that.arguments.containsKey("conflict")) {
            return false;
        }
        if (getConflict() != null ? !getConflict().equals(that.getConflict()) : that.getConflict() != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The conflict's hash (0 when null) is passed together with the constant 31 and the action
        // id, so two actions with equal conflicts hash alike.
        return c_2.f(getConflict() != null ? getConflict().hashCode() : 0, 31, 31, R.id.toConflict);
    }

    @Override
    public final String toString() {
        return "ToConflict(actionId=2131364088){"
                + "conflict=" + getConflict()
                + "}";
    }
}
