/*
 * Describes the toAuthDashboard navigation action. It writes the same three keys that
 * AuthDashboardFragmentArgs.fromBundle reads: a required screenState and optional hashedEmail and
 * prefilledEmail. The constructor sets only screenState, so the email keys are absent unless a
 * caller puts them into the public map, and getArguments then writes them as null. equals and
 * hashCode combine all three values with the action id.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.vo.AuthScreenState;

import java.io.Serializable;
import java.util.HashMap;

public final class ToAuthDashboardAction implements NavDirections {
    /**
     * Argument values by name, the single source for getArguments and the getters.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToAuthDashboardAction(@NonNull AuthScreenState screenState) {
        // Rejecting null here matches fromBundle on the receiving side, which throws on a null
        // screenState.
        if (screenState == null) {
            throw new java.lang.IllegalArgumentException("Argument \"screenState\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screenState", screenState);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("screenState")) {
            AuthScreenState screenState = (AuthScreenState) arguments.get("screenState");
            // Parcelable is preferred when the class implements both interfaces. A null value
            // would also take this branch, since Class.cast(null) returns null.
            if (Parcelable.class.isAssignableFrom(AuthScreenState.class) || screenState == null) {
                __result.putParcelable("screenState", (Parcelable) Parcelable.class.cast(screenState));
            } else if (Serializable.class.isAssignableFrom(AuthScreenState.class)) {
                __result.putSerializable("screenState", (Serializable) Serializable.class.cast(screenState));
            } else {
                // Reached only when AuthScreenState implements neither interface, a property of
                // the class.
                throw new UnsupportedOperationException(AuthScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Absent emails are written as explicit nulls, so fromBundle finds the keys present and
        // stores null, the same as it would for missing keys.
        if (arguments.containsKey("hashedEmail")) {
            String hashedEmail = (String) arguments.get("hashedEmail");
            __result.putString("hashedEmail", hashedEmail);
        } else {
            __result.putString("hashedEmail", null);
        }
        if (arguments.containsKey("prefilledEmail")) {
            String prefilledEmail = (String) arguments.get("prefilledEmail");
            __result.putString("prefilledEmail", prefilledEmail);
        } else {
            __result.putString("prefilledEmail", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.toAuthDashboard;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToAuthDashboardAction that = (ToAuthDashboardAction) object;
        // Key presence must match before values are compared, so an action whose emails were never
        // set is not equal to one with explicit null emails.
        if (arguments.containsKey("screenState") != that.arguments.containsKey("screenState")) {
            return false;
        }
        if (getScreenState() != null ? !getScreenState().equals(that.getScreenState()) : that.getScreenState() != null) {
            return false;
        }
        if (arguments.containsKey("hashedEmail") != that.arguments.containsKey("hashedEmail")) {
            return false;
        }
        if (getHashedEmail() != null ? !getHashedEmail().equals(that.getHashedEmail()) : that.getHashedEmail() != null) {
            return false;
        }
        if (arguments.containsKey("prefilledEmail") != that.arguments.containsKey("prefilledEmail")) {
            return false;
        }
        if (getPrefilledEmail() != null ? !getPrefilledEmail().equals(that.getPrefilledEmail()) : that.getPrefilledEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getScreenState() != null ? getScreenState().hashCode() : 0);
        result = 31 * result + (getHashedEmail() != null ? getHashedEmail().hashCode() : 0);
        result = 31 * result + (getPrefilledEmail() != null ? getPrefilledEmail().hashCode() : 0);
        // Worked case: with screenState hash h and both emails null, the result is (31 + h) *
        // 29791 plus the action id.
        result = 31 * result + R.id.toAuthDashboard;
         return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AuthScreenState getScreenState() {
        return (AuthScreenState) arguments.get("screenState");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHashedEmail() {
        return (String) arguments.get("hashedEmail");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPrefilledEmail() {
        return (String) arguments.get("prefilledEmail");
    }

    @Override
    public String toString() {
        return "ToAuthDashboard(actionId=" + getActionId() + "){"
                + "screenState=" + getScreenState()
                + ", hashedEmail=" + getHashedEmail()
                + ", prefilledEmail=" + getPrefilledEmail()
                + "}";
    }
}
