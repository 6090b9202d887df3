/*
 * Navigation arguments carrying a non-null Double credits and a non-null String message in a map
 * keyed by their names. fromBundle checks both entries and throws instead of returning a partly
 * filled object. The getters read the map, and equals, hashCode and toString are built from the
 * two getters.
 */
package cz.ixlatia.app.ui.voucher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ApplyVoucherSuccessFragmentArgs implements NavArgs {
    /**
     * Keys are "credits" (a Double) and "message" (a String). The no-argument constructor leaves
     * the map empty, so both getters return null until entries are added.
     */
    public final HashMap arguments;

    public ApplyVoucherSuccessFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ApplyVoucherSuccessFragmentArgs fromBundle(Bundle bundle) {
        Class<Double> cls = Double.class;
        ApplyVoucherSuccessFragmentArgs applyVoucherSuccessFragmentArgs = new ApplyVoucherSuccessFragmentArgs();
        bundle.setClassLoader(ApplyVoucherSuccessFragmentArgs.class.getClassLoader());
        // Checks run credits first, then message, so a bundle missing both reports only credits.
        // Neither argument has a default, so either one being absent throws
        // IllegalArgumentException.
        if (!bundle.containsKey("credits")) {
            throw new IllegalArgumentException("Required argument \"credits\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
            // bundle.get returns whatever is stored. A value of another type throws
            // ClassCastException here, not IllegalArgumentException.
            Double d2 = (Double) bundle.get("credits");
            if (d2 != null) {
                applyVoucherSuccessFragmentArgs.arguments.put("credits", d2);
                if (!bundle.containsKey("message")) {
                    throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
                } else if (bundle.getString("message") != null) {
                    applyVoucherSuccessFragmentArgs.arguments.put("message", bundle.getString("message"));
                    return applyVoucherSuccessFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"credits\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final Double getCredits() {
        return (Double) this.arguments.get("credits");
    }

    public final String getMessage() {
        return (String) this.arguments.get("message");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApplyVoucherSuccessFragmentArgs applyVoucherSuccessFragmentArgs = (ApplyVoucherSuccessFragmentArgs) obj;
        if (this.arguments.containsKey("credits") != applyVoucherSuccessFragmentArgs.arguments.containsKey("credits")) {
            return false;
        }
        if (getCredits() == null ? applyVoucherSuccessFragmentArgs.getCredits() != null : !getCredits().equals(applyVoucherSuccessFragmentArgs.getCredits())) {
            return false;
        }
        if (this.arguments.containsKey("message") != applyVoucherSuccessFragmentArgs.arguments.containsKey("message")) {
            return false;
        }
        return getMessage() == null ? applyVoucherSuccessFragmentArgs.getMessage() == null : getMessage().equals(applyVoucherSuccessFragmentArgs.getMessage());
    }

    public final int hashCode() {
        // Example: credits 0.0 and message "" both hash to 0, giving (0 + 31) * 31 + 0 = 961, the
        // same hash as an empty instance. equals still tells them apart by key presence.
        return (((getCredits() != null ? getCredits().hashCode() : 0) + 31) * 31) + (getMessage() != null ? getMessage().hashCode() : 0);
    }

    public final String toString() {
        return "ApplyVoucherSuccessFragmentArgs{credits=" + getCredits() + ", message=" + getMessage() + "}";
    }
}
