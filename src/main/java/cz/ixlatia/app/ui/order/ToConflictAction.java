/*
 * A navigation action to the conflict destination that carries one AddressCartConflict under the
 * key "conflict". getArguments packs that value into a Bundle as a Parcelable or a Serializable,
 * depending on which interface the class implements. equals and hashCode cover both the argument
 * and the action ID.
 */
package cz.ixlatia.app.ui.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sezamo.app.R;

import cz.ixlatia.app.models.AddressCartConflict;

import java.io.Serializable;
import java.util.HashMap;

public final class ToConflictAction implements androidx.navigation.NavDirections {
    public final HashMap arguments;

    public ToConflictAction(@NonNull AddressCartConflict addressCartConflict) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The constructor always stores the key, so getArguments always finds it.
        hashMap.put("conflict", addressCartConflict);
    }

    @NonNull
    public AddressCartConflict getConflict() {
        return (AddressCartConflict) this.arguments.get("conflict");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("conflict")) {
            AddressCartConflict addressCartConflict = (AddressCartConflict) this.arguments.get("conflict");
            // The Parcelable branch is also taken for a null value, which is then stored as a null
            // Parcelable. Serializable is tried only for a non-null value of a class that is not
            // Parcelable. A class that is neither makes this method throw.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || addressCartConflict == null) {
                bundle.putParcelable("conflict", (Parcelable) Parcelable.class.cast(addressCartConflict));
            } else if (Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                bundle.putSerializable("conflict", (Serializable) Serializable.class.cast(addressCartConflict));
            } else {
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toConflict;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToConflictAction toConflictAction = (ToConflictAction) obj;
        // Compares key presence first, then the conflicts null-safely.
        if (this.arguments.containsKey("conflict") != toConflictAction.arguments.containsKey("conflict")) {
            return false;
        }
        return getConflict() == null ? toConflictAction.getConflict() == null : getConflict().equals(toConflictAction.getConflict());
    }

    @Override
    public int hashCode() {
        // Mixes the conflict's hash (0 when null) with R.id.toConflict, so actions to different
        // destinations hash apart.
        return android.support.v4.media.c_2.f(getConflict() != null ? getConflict().hashCode() : 0, 31, 31, R.id.toConflict);
    }

    @NonNull
    @Override
    public String toString() {
        return "ToConflict(actionId=2131364088){conflict=" + getConflict() + "}";
    }
}
