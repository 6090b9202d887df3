/*
 * Describes a navigation action that carries addressId and altDeliveryAvailable. getActionId names
 * the action, and getArguments turns the HashMap into a Bundle under the same three keys that
 * SetupAddressFailedFragmentArgs.fromBundle reads.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToAddressFailure implements NavDirections {
    public final HashMap arguments;

    /**
     * Stores only addressId and altDeliveryAvailable; nothing here puts extra.email, so
     * getExtraEmail returns null unless that key is added to the public map.
     */
    public ToAddressFailure(long addressId, boolean altDeliveryAvailable) {
        this.arguments = new HashMap();
        this.arguments.put("addressId", Long.valueOf(addressId));
        this.arguments.put("altDeliveryAvailable", Boolean.valueOf(altDeliveryAvailable));
    }

    public final long getAddressId() {
        return ((Long) this.arguments.get("addressId")).longValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // When the map lacks extra.email, the Bundle still gets the key mapped to null, so a
        // reader finds it present.
        if (this.arguments.containsKey("extra.email")) {
            __result.putString("extra.email", (String) this.arguments.get("extra.email"));
        } else {
            __result.putString("extra.email", null);
        }
        // The constructor always stores this key, so the guard matters only if the entry is
        // removed from the public map.
        if (this.arguments.containsKey("addressId")) {
            __result.putLong("addressId", ((Long) this.arguments.get("addressId")).longValue());
        }
        if (this.arguments.containsKey("altDeliveryAvailable")) {
            __result.putBoolean("altDeliveryAvailable", ((Boolean) this.arguments.get("altDeliveryAvailable")).booleanValue());
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.toAddressFailure;
    }

    public final boolean getAltDeliveryAvailable() {
        return ((Boolean) this.arguments.get("altDeliveryAvailable")).booleanValue();
    }

    public final String getExtraEmail() {
        return (String) this.arguments.get("extra.email");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Two actions are equal when extra.email, addressId and altDeliveryAvailable are present
        // or absent together and hold equal values; the action id is not compared because it is
        // fixed for the class.
        ToAddressFailure that = (ToAddressFailure) object;
        if (this.arguments.containsKey("extra.email") != that.arguments.containsKey("extra.email")) {
            return false;
        }
        if (getExtraEmail() != null) {
            if (!getExtraEmail().equals(that.getExtraEmail())) {
                return false;
            }
        } else if (that.getExtraEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
            return false;
        }
        if (getAddressId() != that.getAddressId()) {
            return false;
        }
        if (this.arguments.containsKey("altDeliveryAvailable") != that.arguments.containsKey("altDeliveryAvailable")) {
            return false;
        }
        if (getAltDeliveryAvailable() != that.getAltDeliveryAvailable()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields the same way as SetupAddressFailedFragmentArgs, then multiplies
        // by 31 once more and adds the constant that also appears in toString.
        return (31 * ((31 * ((31 * ((31 * 1) + (getExtraEmail() != null ? getExtraEmail().hashCode() : 0))) + ((int) (getAddressId() ^ (getAddressId() >>> 32))))) + (getAltDeliveryAvailable() ? 1 : 0))) + 2131364063;
    }

    @Override
    public final String toString() {
        return "ToAddressFailure(actionId=2131364063){extraEmail=" + getExtraEmail() + ", addressId=" + getAddressId() + ", altDeliveryAvailable=" + getAltDeliveryAvailable() + "}";
    }
}
