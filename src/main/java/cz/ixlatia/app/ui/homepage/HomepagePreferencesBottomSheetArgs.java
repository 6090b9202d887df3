/*
 * Navigation arguments holding one required HomepagePrefrencesArguments under the key
 * "preferencesOption". fromBundle validates that entry and copies it into the values map.
 * getPreferencesOption returns it, and equals, hashCode and toString all work through that getter.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class HomepagePreferencesBottomSheetArgs implements NavArgs {
    /**
     * Raw name-to-value map. It is filled only by fromBundle; an instance from the no-argument
     * constructor has an empty map, so getPreferencesOption returns null.
     */
    public final HashMap values;

    public HomepagePreferencesBottomSheetArgs() {
        this.values = new HashMap();
    }

    public static HomepagePreferencesBottomSheetArgs fromBundle(Bundle bundle) {
        HomepagePreferencesBottomSheetArgs result = new HomepagePreferencesBottomSheetArgs();
        // Setting the class loader first lets bundle.get unmarshal the HomepagePrefrencesArguments
        // object using this app's classes.
        bundle.setClassLoader(HomepagePreferencesBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("preferencesOption")) {
            // Because enums are Serializable, the exception is thrown only when
            // HomepagePrefrencesArguments implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(HomepagePrefrencesArguments.class) && !Serializable.class.isAssignableFrom(HomepagePrefrencesArguments.class)) {
                throw new UnsupportedOperationException(HomepagePrefrencesArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                HomepagePrefrencesArguments preferencesOption = (HomepagePrefrencesArguments) bundle.get("preferencesOption");
                // A null stored under the key is treated as an error, so fromBundle never produces
                // an instance with a null option.
                if (preferencesOption == null) {
                    throw new IllegalArgumentException("Argument \"preferencesOption\" is marked as non-null but was passed a null value.");
                }
                result.values.put("preferencesOption", preferencesOption);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"preferencesOption\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public HomepagePrefrencesArguments getPreferencesOption() {
        return (HomepagePrefrencesArguments) (this.values.get("preferencesOption"));
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                HomepagePreferencesBottomSheetArgs that = (HomepagePreferencesBottomSheetArgs) object;
                // If only one side holds the key, the instances are unequal. When presence
                // matches, the options are compared null-safely, so two empty instances are equal.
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
        // The hash is 31 plus the option's hash, or 31 when it is null. An option hashing to 4
        // gives 35.
        result = result * 31 + (this.getPreferencesOption() != null ? this.getPreferencesOption().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomepagePreferencesBottomSheetArgs{" +
                "preferencesOption=" + this.getPreferencesOption() +
                "}";
    }
}
