/*
 * Describes the toCartConflict navigation action, which carries a required conflict and an
 * optional array of AddressInputVo. The constructor stores the conflict and an explicit null for
 * addressInputs. No method here sets the array later, so a caller who wants one must put it into
 * the public map. getArguments turns the map into a Bundle, and equals and hashCode combine the
 * values with the action id.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.models.AddressCartConflict;
import cz.ixlatia.app.ui.address.vo.AddressInputVo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class ToCartConflictAction implements NavDirections {
    /**
     * Arguments by name. Every read in this class goes through this map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToCartConflictAction(@NonNull AddressCartConflict conflict) {
        // Null is rejected, so the conflict entry is non-null after construction.
        if (conflict == null) {
            throw new java.lang.IllegalArgumentException("Argument \"conflict\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("conflict", conflict);
        // Putting null instead of leaving the key out means getArguments writes an addressInputs
        // entry, null by default.
        this.arguments.put("addressInputs", null);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("conflict")) {
            AddressCartConflict conflict = (AddressCartConflict) arguments.get("conflict");
            // Parcelable is checked first. A null conflict also lands here, since Class.cast(null)
            // returns null and putParcelable stores the null.
            if (Parcelable.class.isAssignableFrom(AddressCartConflict.class) || conflict == null) {
                __result.putParcelable("conflict", (Parcelable) Parcelable.class.cast(conflict));
            } else if (Serializable.class.isAssignableFrom(AddressCartConflict.class)) {
                __result.putSerializable("conflict", (Serializable) Serializable.class.cast(conflict));
            } else {
                throw new UnsupportedOperationException(AddressCartConflict.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("addressInputs")) {
            AddressInputVo[] addressInputs = (AddressInputVo[]) arguments.get("addressInputs");
            // Passing an AddressInputVo[] to putParcelableArray compiles only because
            // AddressInputVo is Parcelable. A null array is stored as a null entry.
            __result.putParcelableArray("addressInputs", addressInputs);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.toCartConflict;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToCartConflictAction that = (ToCartConflictAction) object;
        // Key presence must match before the values are compared, with a null on both sides
        // counting as equal.
        if (arguments.containsKey("conflict") != that.arguments.containsKey("conflict")) {
            return false;
        }
        if (getConflict() != null ? !getConflict().equals(that.getConflict()) : that.getConflict() != null) {
            return false;
        }
        if (arguments.containsKey("addressInputs") != that.arguments.containsKey("addressInputs")) {
            return false;
        }
        if (getAddressInputs() != null ? !getAddressInputs().equals(that.getAddressInputs()) : that.getAddressInputs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getConflict() != null ? getConflict().hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array and otherwise hashes the elements, so no null
        // check is needed here.
        result = 31 * result + Arrays.hashCode(getAddressInputs());
        result = 31 * result + R.id.toCartConflict;
         return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressCartConflict getConflict() {
        return (AddressCartConflict) arguments.get("conflict");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddressInputVo[] getAddressInputs() {
        return (AddressInputVo[]) arguments.get("addressInputs");
    }

    @Override
    public String toString() {
        return "ToCartConflict(actionId=" + getActionId() + "){"
                + "conflict=" + getConflict()
                + ", addressInputs=" + getAddressInputs()
                + "}";
    }
}
