/*
 * Reads three arguments from a Bundle into a HashMap: an optional extra.email string that defaults
 * to null, a required addressId and a required altDeliveryAvailable flag. ToAddressFailure writes
 * a Bundle with these same keys, and the getters, equals, hashCode and toString all read the map.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SetupAddressFailedFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public SetupAddressFailedFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SetupAddressFailedFragmentArgs fromBundle(Bundle bundle) {
        SetupAddressFailedFragmentArgs __result = new SetupAddressFailedFragmentArgs();
        // A false result stores a null email rather than failing, so getExtraEmail may return
        // null.
        if (android.support.v4.media.c_2.n(SetupAddressFailedFragmentArgs.class, bundle, "extra.email")) {
            // getString yields null for a stored null or a non-String value, and either is stored
            // as is.
            __result.arguments.put("extra.email", bundle.getString("extra.email"));
        } else {
            __result.arguments.put("extra.email", null);
        }
        // Checked in order, so a Bundle lacking both addressId and altDeliveryAvailable reports
        // addressId.
        if (bundle.containsKey("addressId")) {
            // getLong has no null result, so any long, zero included, is accepted as the id.
            __result.arguments.put("addressId", Long.valueOf(bundle.getLong("addressId")));
        } else {
            throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("altDeliveryAvailable")) {
            __result.arguments.put("altDeliveryAvailable", Boolean.valueOf(bundle.getBoolean("altDeliveryAvailable")));
        } else {
            throw new IllegalArgumentException("Required argument \"altDeliveryAvailable\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final String getExtraEmail() {
        return (String) this.arguments.get("extra.email");
    }

    public final long getAddressId() {
        return ((Long) this.arguments.get("addressId")).longValue();
    }

    public final boolean getAltDeliveryAvailable() {
        return ((Boolean) this.arguments.get("altDeliveryAvailable")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SetupAddressFailedFragmentArgs that = (SetupAddressFailedFragmentArgs) object;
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
        return getAltDeliveryAvailable() == that.getAltDeliveryAvailable();
    }

    @Override
    public final int hashCode() {
        // Folds the id to an int by XOR-ing its high and low halves, so id 5 gives 5 and id 2^32
        // gives 1. With a null email and a false flag, id 5 yields 31*(31*31+5)+0 = 29946.
        return (31 * ((31 * ((31 * 1) + (getExtraEmail() != null ? getExtraEmail().hashCode() : 0))) + ((int) (getAddressId() ^ (getAddressId() >>> 32))))) + (getAltDeliveryAvailable() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints the email as extraEmail, not under its Bundle key extra.email.
        return "SetupAddressFailedFragmentArgs{extraEmail=" + getExtraEmail() + ", addressId=" + getAddressId() + ", altDeliveryAvailable=" + getAltDeliveryAvailable() + "}";
    }
}
