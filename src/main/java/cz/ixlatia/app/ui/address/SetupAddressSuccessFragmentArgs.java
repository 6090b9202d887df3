/*
 * Reads two required, non-null arguments, an Address and an address line string, from a Bundle
 * into a HashMap, and throws if either is absent or null. getAddress and getAddressLine cast them
 * back out, and equals, hashCode and toString compare and print through those getters.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.models.Address;

import java.io.Serializable;
import java.util.HashMap;

public final class SetupAddressSuccessFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public SetupAddressSuccessFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SetupAddressSuccessFragmentArgs fromBundle(Bundle bundle) {
        SetupAddressSuccessFragmentArgs __result = new SetupAddressSuccessFragmentArgs();
        // A false result jumps to the outer else and throws before addressLine is examined, so a
        // missing address is reported first.
        if (android.support.v4.media.c_2.n(SetupAddressSuccessFragmentArgs.class, bundle, "address")) {
            // Depends only on the fixed Address class, so it never varies between calls; Address
            // has to be Parcelable or Serializable for the read to proceed.
            if (Parcelable.class.isAssignableFrom(Address.class) || Serializable.class.isAssignableFrom(Address.class)) {
                // Cast directly from the untyped get, so a non-Address value under this key throws
                // ClassCastException.
                Address address = (Address) bundle.get("address");
                if (address == null) {
                    throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("address", address);
            } else {
                throw new UnsupportedOperationException(Address.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("addressLine")) {
            // getString returns null both for a stored null and for a value that is not a String,
            // and either case ends in the non-null exception below.
            String addressLine = bundle.getString("addressLine");
            if (addressLine != null) {
                __result.arguments.put("addressLine", addressLine);
            } else {
                throw new IllegalArgumentException("Argument \"addressLine\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"addressLine\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final Address getAddress() {
        return (Address) this.arguments.get("address");
    }

    public final String getAddressLine() {
        return (String) this.arguments.get("addressLine");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SetupAddressSuccessFragmentArgs that = (SetupAddressSuccessFragmentArgs) object;
        if (this.arguments.containsKey("address") != that.arguments.containsKey("address")) {
            return false;
        }
        if (getAddress() != null) {
            if (!getAddress().equals(that.getAddress())) {
                return false;
            }
        } else if (that.getAddress() != null) {
            return false;
        }
        if (this.arguments.containsKey("addressLine") != that.arguments.containsKey("addressLine")) {
            return false;
        }
        if (getAddressLine() != null) {
            if (!getAddressLine().equals(that.getAddressLine())) {
                return false;
            }
        } else if (that.getAddressLine() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the address hash and the line hash with multiplier 31. After a successful
        // fromBundle neither getter returns null, so the zero fallbacks apply only to instances
        // from the no-arg constructor.
        return (31 * ((31 * 1) + (getAddress() != null ? getAddress().hashCode() : 0))) + (getAddressLine() != null ? getAddressLine().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SetupAddressSuccessFragmentArgs{address=" + getAddress() + ", addressLine=" + getAddressLine() + "}";
    }
}
