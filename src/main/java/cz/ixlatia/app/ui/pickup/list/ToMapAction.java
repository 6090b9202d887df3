/*
 * Describes a navigation action with the action id R.id.toMap and two optional arguments, "point"
 * and "showOnlyPublic", kept in the arguments map. The constructor stores nothing, so getArguments
 * fills each absent key with a default of null or false. These are the same keys and defaults that
 * PickupFragmentArgs.fromBundle reads back. equals, hashCode and toString compare and print the
 * two values through the getters.
 */
package cz.ixlatia.app.ui.pickup.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.map.model.PickupPlace;

import java.io.Serializable;
import java.util.HashMap;

public final class ToMapAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToMapAction() {
    }

    @SuppressWarnings("unchecked")
    public final PickupPlace getPoint() {
        return (PickupPlace) arguments.get("point");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("point")) {
            PickupPlace point = (PickupPlace) arguments.get("point");
            // The tests run in this order so that a null point is written with putParcelable
            // whatever PickupPlace implements. Only a non-null point of a non-Parcelable class
            // reaches the Serializable branch.
            if (Parcelable.class.isAssignableFrom(PickupPlace.class) || point == null) {
                result.putParcelable("point", (Parcelable) Parcelable.class.cast(point));
            } else if (Serializable.class.isAssignableFrom(PickupPlace.class)) {
                result.putSerializable("point", (Serializable) Serializable.class.cast(point));
            } else {
                throw new UnsupportedOperationException(PickupPlace.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent point is still written as an explicit null entry, so the Bundle always
            // holds the "point" key.
            result.putSerializable("point", null);
        }
        if (arguments.containsKey("showOnlyPublic")) {
            boolean showOnlyPublic = (Boolean) arguments.get("showOnlyPublic");
            result.putBoolean("showOnlyPublic", showOnlyPublic);
        } else {
            result.putBoolean("showOnlyPublic", false);
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.toMap;
    }

    @SuppressWarnings("unchecked")
    public final boolean getShowOnlyPublic() {
        return (Boolean) arguments.get("showOnlyPublic");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ToMapAction that = (ToMapAction) object;

        if (arguments.containsKey("point") != that.arguments.containsKey("point")) {
            return false;
        }
        if (getPoint() != null ? !getPoint().equals(that.getPoint()) : that.getPoint() != null) {
            return false;
        }
        if (arguments.containsKey("showOnlyPublic") != that.arguments.containsKey("showOnlyPublic")) {
            return false;
        }
        if (getShowOnlyPublic() != that.getShowOnlyPublic()) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getPoint() != null ? getPoint().hashCode() : 0);
        result = 31 * result + (getShowOnlyPublic() ? 1 : 0);
        // The last term mixes in the same literal that toString prints as the actionId. With point
        // null and showOnlyPublic false, the steps are 31, then 961, then 961*31 + 2131364109 =
        // 2131393900.
        result = 31 * result + 2131364109;
        return result;
    }

    @Override
    public final String toString() {
        return "ToMap(actionId=2131364109){"
                + "point=" + getPoint()
                + ", showOnlyPublic=" + getShowOnlyPublic()
                + "}";
    }

}
