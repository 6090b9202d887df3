/*
 * Describes the toAddressSuccess navigation action, which carries an Address and an addressLine
 * string. The constructor checks both values and stores them in a name-keyed map. getArguments
 * copies the map into a Bundle under the same keys. equals and hashCode combine the stored values
 * with the action id.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.models.Address;

import java.io.Serializable;
import java.util.HashMap;

public final class ToAddressSuccessAction implements NavDirections {
    /**
     * Holds the arguments by name. getArguments and the getters read only from this map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToAddressSuccessAction(@NonNull Address address, @NonNull String addressLine) {
        // Null is rejected for each argument before it is stored, so a constructed action holds
        // both values non-null.
        if (address == null) {
            throw new java.lang.IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("address", address);
        if (addressLine == null) {
            throw new java.lang.IllegalArgumentException("Argument \"addressLine\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("addressLine", addressLine);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("address")) {
            Address address = (Address) arguments.get("address");
            // Parcelable wins when Address implements both interfaces. A null value also takes
            // this branch, because Class.cast(null) returns null and putParcelable stores it as a
            // null entry.
            if (Parcelable.class.isAssignableFrom(Address.class) || address == null) {
                __result.putParcelable("address", (Parcelable) Parcelable.class.cast(address));
            } else if (Serializable.class.isAssignableFrom(Address.class)) {
                __result.putSerializable("address", (Serializable) Serializable.class.cast(address));
            } else {
                // This branch is reached only if Address implements neither interface, which
                // depends on the class and not on the value.
                throw new UnsupportedOperationException(Address.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A key that is absent from the map is left out of the Bundle rather than written as null.
        if (arguments.containsKey("addressLine")) {
            String addressLine = (String) arguments.get("addressLine");
            __result.putString("addressLine", addressLine);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.toAddressSuccess;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToAddressSuccessAction that = (ToAddressSuccessAction) object;
        // The same pattern is used for each argument: key presence must match, then the values are
        // compared with a null-aware equals.
        if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
            return false;
        }
        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
            return false;
        }
        if (arguments.containsKey("addressLine") != that.arguments.containsKey("addressLine")) {
            return false;
        }
        if (getAddressLine() != null ? !getAddressLine().equals(that.getAddressLine()) : that.getAddressLine() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
        result = 31 * result + (getAddressLine() != null ? getAddressLine().hashCode() : 0);
        // Each step multiplies by 31 before adding. With both values null the result is 31*31*31 =
        // 29791 plus the action id.
        result = 31 * result + R.id.toAddressSuccess;
         return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Address getAddress() {
        return (Address) arguments.get("address");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressLine() {
        return (String) arguments.get("addressLine");
    }

    @Override
    public String toString() {
        return "ToAddressSuccess(actionId=" + getActionId() + "){"
                + "address=" + getAddress()
                + ", addressLine=" + getAddressLine()
                + "}";
    }
}
