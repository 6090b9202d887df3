/*
 * Builds arguments from a Bundle: "point", a PickupPlace that falls back to null, and
 * "showOnlyPublic", a boolean that falls back to false. fromBundle puts both keys into the
 * arguments map on every path that returns. The getters therefore never meet a missing key, and
 * equals, hashCode and toString read the values through those getters.
 */
package cz.ixlatia.app.ui.pickup.detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.ui.map.model.PickupPlace;

import java.io.Serializable;
import java.util.HashMap;

public final class PickupFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static PickupFragmentArgs fromBundle(Bundle bundle) {
        PickupFragmentArgs f = new PickupFragmentArgs();
        if (c_2.n(PickupFragmentArgs.class, bundle, "point")) {
            // The check is on the class, not on the value, so it gives the same answer on every
            // call. If PickupPlace implements neither interface, even a present "point" ends in
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(PickupPlace.class) ||
                    Serializable.class.isAssignableFrom(PickupPlace.class)) {
                // Bundle.get returns the stored object untyped, and this cast assumes it is a
                // PickupPlace.
                PickupPlace p = (PickupPlace) bundle.get("point");
                f.arguments.put("point", p);
            } else {
                throw new UnsupportedOperationException(PickupPlace.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When the check fails, the point is stored as null rather than left out, so
            // containsKey("point") in equals is true for both sides.
            f.arguments.put("point", null);
        }
        if (bundle.containsKey("showOnlyPublic")) {
            boolean showOnlyPublic = bundle.getBoolean("showOnlyPublic");
            f.arguments.put("showOnlyPublic", showOnlyPublic);
        } else {
            f.arguments.put("showOnlyPublic", false);
        }
        return f;
    }

    public final PickupPlace getPoint() {
        return (PickupPlace) arguments.get("point");
    }

    public final boolean getShowOnlyPublic() {
        return (Boolean) arguments.get("showOnlyPublic");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            PickupFragmentArgs that = (PickupFragmentArgs) o;
            if (arguments.containsKey("point") != that.arguments.containsKey("point")) {
                return false;
            }
            if (getPoint() != null ? !getPoint().equals(that.getPoint()) : that.getPoint() != null) {
                return false;
            }
            if (arguments.containsKey("showOnlyPublic") != that.arguments.containsKey("showOnlyPublic")) {
                return false;
            }
            return getShowOnlyPublic() == that.getShowOnlyPublic();
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getPoint() != null ? getPoint().hashCode() : 0);
        // Booleans hash as 1 or 0. With no point and showOnlyPublic false the result is 31*31 =
        // 961, and with showOnlyPublic true it is 962.
        result = 31 * result + (getShowOnlyPublic() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PickupFragmentArgs{" +
                "point=" + getPoint() +
                ", showOnlyPublic=" + getShowOnlyPublic() +
                "}";
    }
}
