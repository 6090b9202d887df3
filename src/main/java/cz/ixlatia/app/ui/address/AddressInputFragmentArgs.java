/*
 * Reads three arguments from a Bundle into a HashMap: an optional destination, a canDeleteEdited
 * flag that defaults to false and a required focusUser flag. The typed getters read the map back,
 * and equals, hashCode and toString go through those getters.
 */
package cz.ixlatia.app.ui.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.ui.address.vo.DestinationVo;

import java.io.Serializable;
import java.util.HashMap;

public final class AddressInputFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public AddressInputFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later puts or removes on argumentsMap do not reach
     * this instance; the values themselves are shared.
     */
    public AddressInputFragmentArgs(HashMap argumentsMap) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(argumentsMap);
    }

    public static AddressInputFragmentArgs fromBundle(Bundle bundle) {
        AddressInputFragmentArgs __result = new AddressInputFragmentArgs();
        // When this returns false, destination is stored as null instead of failing, so
        // getDestination may return null.
        if (android.support.v4.media.c_2.n(AddressInputFragmentArgs.class, bundle, "destination")) {
            if (Parcelable.class.isAssignableFrom(DestinationVo.class) || Serializable.class.isAssignableFrom(DestinationVo.class)) {
                // Unlike the required conflict and address arguments elsewhere, a null value read
                // here is stored without a check.
                __result.arguments.put("destination", (DestinationVo) bundle.get("destination"));
            } else {
                throw new UnsupportedOperationException(DestinationVo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("destination", null);
        }
        if (bundle.containsKey("canDeleteEdited")) {
            __result.arguments.put("canDeleteEdited", Boolean.valueOf(bundle.getBoolean("canDeleteEdited")));
        } else {
            // The boxed default is stored so that getCanDeleteEdited can always unbox after
            // fromBundle.
            __result.arguments.put("canDeleteEdited", Boolean.valueOf(false));
        }
        if (bundle.containsKey("focusUser")) {
            __result.arguments.put("focusUser", Boolean.valueOf(bundle.getBoolean("focusUser")));
        } else {
            // focusUser has no default and is checked last, so a Bundle missing it fails only
            // after the other two entries were stored in a result that is then discarded.
            throw new IllegalArgumentException("Required argument \"focusUser\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final DestinationVo getDestination() {
        return (DestinationVo) this.arguments.get("destination");
    }

    /**
     * Unboxes the stored value, so it throws NullPointerException on an instance from the no-arg
     * constructor that has no entry.
     */
    public final boolean getCanDeleteEdited() {
        return ((Boolean) this.arguments.get("canDeleteEdited")).booleanValue();
    }

    public final boolean getFocusUser() {
        return ((Boolean) this.arguments.get("focusUser")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressInputFragmentArgs that = (AddressInputFragmentArgs) object;
        if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
            return false;
        }
        if (getDestination() != null) {
            if (!getDestination().equals(that.getDestination())) {
                return false;
            }
        } else if (that.getDestination() != null) {
            return false;
        }
        if (this.arguments.containsKey("canDeleteEdited") != that.arguments.containsKey("canDeleteEdited")) {
            return false;
        }
        if (getCanDeleteEdited() != that.getCanDeleteEdited()) {
            return false;
        }
        if (this.arguments.containsKey("focusUser") != that.arguments.containsKey("focusUser")) {
            return false;
        }
        return getFocusUser() == that.getFocusUser();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, each flag counting 1 when true: a null
        // destination with true and false gives 31*(31*31+1)+0 = 29822.
        return (31 * ((31 * ((31 * 1) + (getDestination() != null ? getDestination().hashCode() : 0))) + (getCanDeleteEdited() ? 1 : 0))) + (getFocusUser() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "AddressInputFragmentArgs{destination=" + getDestination() + ", canDeleteEdited=" + getCanDeleteEdited() + ", focusUser=" + getFocusUser() + "}";
    }
}
