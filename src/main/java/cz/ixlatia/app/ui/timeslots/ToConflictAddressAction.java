/*
 * Navigation action to the conflict address destination, carrying one AddressCartConflict under
 * the key conflict. The constructor always stores the key, even for a null conflict. getArguments
 * turns the map into a Bundle for NavDirections, choosing how to write the value from what the
 * AddressCartConflict class implements.
 */
package cz.ixlatia.app.ui.timeslots;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class ToConflictAddressAction implements NavDirections {

    public final HashMap arguments;

    public ToConflictAddressAction(AddressCartConflict addressCartConflict) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("conflict", addressCartConflict);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToConflictAddressAction toConflictAddressAction = (ToConflictAddressAction) object;
        if (this.arguments.containsKey("conflict") != toConflictAddressAction.arguments.containsKey("conflict")) {
            return false;
        }
        // The key is present in every instance built by the constructor, so this comes down to
        // null-safe equality of the two conflicts.
        return getConflict() == null ? toConflictAddressAction.getConflict() == null : getConflict().equals(toConflictAddressAction.getConflict());
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("conflict")) {
            AddressCartConflict addressCartConflict = (AddressCartConflict) this.arguments.get("conflict");
            // This branch is taken when the class is Parcelable or the value is null. A null
            // conflict is therefore written as a null Parcelable and never reaches the
            // Serializable branch or the exception.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || addressCartConflict == null) {
                bundle.putParcelable("conflict", (Parcelable) Parcelable.class.cast(addressCartConflict));
            } else if (Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                bundle.putSerializable("conflict", (Serializable) Serializable.class.cast(addressCartConflict));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(AddressCartConflict.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toConflictAddress;
    }

    /**
     * Returns null when the action was built with a null conflict.
     */
    public AddressCartConflict getConflict() {
        return (AddressCartConflict) this.arguments.get("conflict");
    }

    public int hashCode() {
        return android.support.v4.media.c_2.f(getConflict() != null ? getConflict().hashCode() : 0, 31, 31, R.id.toConflictAddress);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ToConflictAddress(actionId=2131364089){conflict=");
        builder.append(getConflict());
        builder.append("}");
        return builder.toString();
    }
}
