/*
 * Navigation arguments holding one required int, initItemPosition. fromBundle copies it from the
 * Bundle into the values map as a boxed Integer. getInitItemPosition unboxes it, and equals,
 * hashCode and toString use that getter.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class UserPreferencesQuestionnaireBottomSheetArgs implements NavArgs {
    /**
     * Raw name-to-value map. fromBundle always puts the key, while the no-argument constructor
     * leaves it empty.
     */
    public final HashMap values;

    public UserPreferencesQuestionnaireBottomSheetArgs() {
        this.values = new HashMap();
    }

    public static UserPreferencesQuestionnaireBottomSheetArgs fromBundle(Bundle bundle) {
        UserPreferencesQuestionnaireBottomSheetArgs result = new UserPreferencesQuestionnaireBottomSheetArgs();
        bundle.setClassLoader(UserPreferencesQuestionnaireBottomSheetArgs.class.getClassLoader());
        // Only the key's presence is checked. Bundle.getInt returns 0 if the key holds a non-int
        // value, so such a value arrives as position 0 rather than failing.
        if (bundle.containsKey("initItemPosition")) {
            int initItemPosition;
            initItemPosition = bundle.getInt("initItemPosition");
            result.values.put("initItemPosition", Integer.valueOf(initItemPosition));
        } else {
            throw new IllegalArgumentException("Required argument \"initItemPosition\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    /**
     * Unboxes the stored Integer. On an instance from the no-argument constructor the entry is
     * missing, and unboxing null throws NullPointerException, so call it only after fromBundle.
     */
    public int getInitItemPosition() {
        return (Integer) (this.values.get("initItemPosition"));
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                UserPreferencesQuestionnaireBottomSheetArgs that = (UserPreferencesQuestionnaireBottomSheetArgs) object;
                // Key presence is compared first; with the key on both sides, the positions are
                // compared as ints.
                if (this.values.containsKey("initItemPosition") != that.values.containsKey("initItemPosition")) {
                    return false;
                } else {
                    if (this.getInitItemPosition() != that.getInitItemPosition()) {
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
        // The hash is 31 plus the position, for example 33 for position 2 and 31 for position 0.
        result = result * 31 + this.getInitItemPosition();
        return result;
    }

    @Override
    public String toString() {
        return "UserPreferencesQuestionnaireBottomSheetArgs{" +
                "initItemPosition=" + this.getInitItemPosition() +
                "}";
    }
}
