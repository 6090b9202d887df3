/*
 * Reads the timeslots screen's two optional arguments from a Bundle: an int mode that falls back
 * to 1 when absent, and an OrderInfo that falls back to null. fromBundle always stores both keys.
 * For its results, the containsKey comparisons in equals always match and getMode never unboxes
 * null.
 */
package cz.ixlatia.app.ui.timeslots;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.vm.timeslots.models.OrderInfo;

import java.io.Serializable;
import java.util.HashMap;

public final class TimeslotsFragmentArgs implements NavArgs {

    public final HashMap arguments;

    public TimeslotsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static TimeslotsFragmentArgs fromBundle(Bundle bundle) {
        OrderInfo orderInfo;
        TimeslotsFragmentArgs timeslotsFragmentArgs = new TimeslotsFragmentArgs();
        // mode has a default, so a missing key is not an error, unlike the required arguments in
        // the other args classes here.
        if (android.support.v4.media.c_2.n(TimeslotsFragmentArgs.class, bundle, "mode")) {
            timeslotsFragmentArgs.arguments.put("mode", Integer.valueOf(bundle.getInt("mode")));
        } else {
            timeslotsFragmentArgs.arguments.put("mode", 1);
        }
        if (bundle.containsKey("orderInfo")) {
            // Runs only when the orderInfo key is present. It rejects the OrderInfo class itself,
            // not the value, with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(OrderInfo.class) && !Serializable.class.isAssignableFrom(OrderInfo.class)) {
                throw new UnsupportedOperationException(OrderInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else if (bundle.get("orderInfo") == null) {
                orderInfo = null;
                timeslotsFragmentArgs.arguments.put("orderInfo", orderInfo);
                return timeslotsFragmentArgs;
            } else {
                orderInfo = (OrderInfo) bundle.get("orderInfo");
            }
        } else {
            orderInfo = null;
        }
        timeslotsFragmentArgs.arguments.put("orderInfo", orderInfo);
        return timeslotsFragmentArgs;
    }

    public int getMode() {
        return ((Integer) this.arguments.get("mode")).intValue();
    }

    public OrderInfo getOrderInfo() {
        return (OrderInfo) this.arguments.get("orderInfo");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TimeslotsFragmentArgs timeslotsFragmentArgs = (TimeslotsFragmentArgs) object;
        if (this.arguments.containsKey("mode") != timeslotsFragmentArgs.arguments.containsKey("mode")) {
            return false;
        }
        if (getMode() != timeslotsFragmentArgs.getMode()) {
            return false;
        }
        if (this.arguments.containsKey("orderInfo") != timeslotsFragmentArgs.arguments.containsKey("orderInfo")) {
            return false;
        }
        // Two null OrderInfo values count as equal; otherwise OrderInfo.equals decides.
        return getOrderInfo() == null ? timeslotsFragmentArgs.getOrderInfo() == null : getOrderInfo().equals(timeslotsFragmentArgs.getOrderInfo());
    }

    public int hashCode() {
        // Computed as OrderInfo hash (0 when null) + (mode + 31) * 31. The defaults, mode 1 with
        // no OrderInfo, give 32 * 31 = 992.
        return (getOrderInfo() != null ? getOrderInfo().hashCode() : 0) + ((getMode() + 31) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TimeslotsFragmentArgs{mode=");
        builder.append(getMode());
        builder.append(", orderInfo=");
        builder.append(getOrderInfo());
        builder.append("}");
        return builder.toString();
    }
}
