/*
 * Navigation direction to the user preferences questionnaire bottom sheet, carrying one int,
 * initItemPosition. The constructor boxes the position into the values map, and getArguments
 * writes it with putInt under the same key that
 * UserPreferencesQuestionnaireBottomSheetArgs.fromBundle reads. Because the value is a primitive,
 * no Parcelable or Serializable handling is needed.
 */
package cz.ixlatia.app.ui.homepage;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToUserPreferencesQuestionnaireAction implements NavDirections {
    public final HashMap values;

    public ToUserPreferencesQuestionnaireAction(int initItemPosition) {
        this.values = new HashMap();
        // The int is boxed because values is a raw map of objects; getInitItemPosition unboxes it
        // again.
        this.values.put("initItemPosition", Integer.valueOf(initItemPosition));
    }

    /**
     * Unboxes the stored Integer. This relies on the key holding a value, which the constructor
     * guarantees unless the public map is altered.
     */
    public int getInitItemPosition() {
        return (Integer) (this.values.get("initItemPosition"));
    }


    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.values.containsKey("initItemPosition")) {
            // The position is stored as a primitive int, so there is no null or type branch as in
            // the other directions.
            int initItemPosition = (Integer) (this.values.get("initItemPosition"));
            result.putInt("initItemPosition", initItemPosition);
        }

        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toUserPreferencesQuestionnaireBottomSheet;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                ToUserPreferencesQuestionnaireAction that = (ToUserPreferencesQuestionnaireAction) object;
                if (this.values.containsKey("initItemPosition") != that.values.containsKey("initItemPosition")) {
                    return false;
                } else {
                    // Positions are compared as plain ints once both instances hold the key.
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
        result = 31 * result + this.getInitItemPosition();
        // Instead of calling getActionId, the hash uses a fixed constant, the same literal printed
        // by toString. For position 2 the result is 31 * 33 + that constant, that is 1023 plus the
        // constant, wrapping on overflow.
        result = 31 * result + 2131364146;
        return result;
    }

    @Override
    public String toString() {
        return "ToUserPreferencesQuestionnaireBottomSheet(actionId=2131364146){" +
                "initItemPosition=" + this.getInitItemPosition() +
                "}";
    }
}
