/*
 * Navigation direction to the user preferences bottom sheet, carrying one
 * HomepagePrefrencesArguments under "preferencesOption". The constructor stores the value in the
 * values map. getArguments serialises it into a Bundle, choosing Parcelable before Serializable,
 * and getActionId gives the action to navigate with. The key and type match what
 * HomepagePreferencesBottomSheetArgs.fromBundle expects.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToUserPreferencesAction implements NavDirections {
    /**
     * Raw name-to-value map that the constructor fills with the key, even when the option passed
     * in is null.
     */
    public final HashMap values;

    public ToUserPreferencesAction(HomepagePrefrencesArguments preferencesOption) {
        this.values = new HashMap();
        this.values.put("preferencesOption", preferencesOption);
    }

    public HomepagePrefrencesArguments getPreferencesOption() {
        return (HomepagePrefrencesArguments) (this.values.get("preferencesOption"));
    }


    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Because the constructor always puts the key, this check fails only if the public map was
        // emptied from outside.
        if (this.values.containsKey("preferencesOption")) {
            HomepagePrefrencesArguments preferencesOption = (HomepagePrefrencesArguments) (this.values.get("preferencesOption"));
            // A null option goes through the Parcelable branch, since Class.cast passes null
            // through. The Bundle then holds a null, which fromBundle on the receiving side
            // refuses.
            if (Parcelable.class.isAssignableFrom(HomepagePrefrencesArguments.class) || preferencesOption == null) {
                result.putParcelable("preferencesOption", (Parcelable) Parcelable.class.cast(preferencesOption));
            } else if (Serializable.class.isAssignableFrom(HomepagePrefrencesArguments.class)) {
                result.putSerializable("preferencesOption", (Serializable) Serializable.class.cast(preferencesOption));
            } else {
                // Thrown only if HomepagePrefrencesArguments is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(HomepagePrefrencesArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toUserPreferencesBottomSheet;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                ToUserPreferencesAction that = (ToUserPreferencesAction) object;
                // Instances differ when key presence differs; otherwise the options are compared
                // null-safely, so two null options are equal.
                if (this.values.containsKey("preferencesOption") != that.values.containsKey("preferencesOption")) {
                    return false;
                } else {
                    if (this.getPreferencesOption() != null) {
                        if (!this.getPreferencesOption().equals(that.getPreferencesOption())) {
                            return false;
                        }
                    } else if (that.getPreferencesOption() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getPreferencesOption() != null ? this.getPreferencesOption().hashCode() : 0);
        // The hash folds in the action id after the option: 31 * (31 + h) + id, wrapping on
        // overflow. For an option hashing to 2 this is 1023 + id.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToUserPreferencesBottomSheet(actionId=2131364145){" +
                "preferencesOption=" + this.getPreferencesOption() +
                "}";
    }
}
