/*
 * Navigation action carrying credits and message under the keys that
 * ApplyVoucherSuccessFragmentArgs.fromBundle reads. The constructor rejects null for either value.
 * getActionId returns the action resource id, and getArguments writes the map into a Bundle under
 * the same keys. equals covers both arguments, while hashCode also mixes in the action id.
 */
package cz.ixlatia.app.ui.voucher;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToApplyVoucherSuccessAction implements NavDirections {
    /**
     * Holds "credits" and "message". getArguments, the getters, equals and hashCode all read from
     * it.
     */
    public final HashMap arguments;

    /**
     * credits is checked before message, so passing null for both reports only credits.
     */
    public ToApplyVoucherSuccessAction(Double d2, String str) {
        this.arguments = new HashMap();
        if (d2 != null) {
            this.arguments.put("credits", d2);
            if (str != null) {
                this.arguments.put("message", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"credits\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return R.id.toApplyVoucherSuccess;
    }

    @Override
    public final Bundle getArguments() {
        Class<Double> cls = Double.class;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("credits")) {
            Serializable serializable = (Double) this.arguments.get("credits");
            // Double is not Parcelable but is Serializable, so a non-null credits value goes
            // through putSerializable. Only a null value takes the putParcelable branch, and it is
            // stored as null.
            if (Parcelable.class.isAssignableFrom(cls) || serializable == null) {
                bundle.putParcelable("credits", (Parcelable) Parcelable.class.cast(serializable));
            } else if (Serializable.class.isAssignableFrom(cls)) {
                bundle.putSerializable("credits", (Serializable) Serializable.class.cast(serializable));
            } else {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Keys missing from arguments are left out of the Bundle instead of being written as null.
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        }
        return bundle;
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
        ToApplyVoucherSuccessAction toApplyVoucherSuccessAction = (ToApplyVoucherSuccessAction) obj;
        if (this.arguments.containsKey("credits") != toApplyVoucherSuccessAction.arguments.containsKey("credits")) {
            return false;
        }
        if (getCredits() == null ? toApplyVoucherSuccessAction.getCredits() != null : !getCredits().equals(toApplyVoucherSuccessAction.getCredits())) {
            return false;
        }
        if (this.arguments.containsKey("message") != toApplyVoucherSuccessAction.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() == null ? toApplyVoucherSuccessAction.getMessage() == null : getMessage().equals(toApplyVoucherSuccessAction.getMessage())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Example: with both getters null this gives 961 * 31 plus the action id. The action id
        // term sets it apart from ApplyVoucherSuccessFragmentArgs holding the same values.
        return (((((getCredits() != null ? getCredits().hashCode() : 0) + 31) * 31) + (getMessage() != null ? getMessage().hashCode() : 0)) * 31) + R.id.toApplyVoucherSuccess;
    }

    public final String toString() {
        return "ToApplyVoucherSuccess(actionId=2131364069){credits=" + getCredits() + ", message=" + getMessage() + "}";
    }
}
