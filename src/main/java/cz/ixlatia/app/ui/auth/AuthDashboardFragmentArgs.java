/*
 * Reads the dashboard arguments from a navigation Bundle: a required screenState plus optional
 * hashedEmail and prefilledEmail strings. fromBundle checks and copies them into a name-keyed map,
 * putting all three keys in every successful call, so equality between two parsed instances comes
 * down to comparing values. The getters cast map entries back to their types. The empty
 * constructor yields a map with no entries, for which every getter returns null.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import cz.ixlatia.app.vo.AuthScreenState;

import java.io.Serializable;
import java.util.HashMap;

public final class AuthDashboardFragmentArgs implements NavArgs {
    /**
     * Argument values by name. The map is public, so it can also be filled outside fromBundle.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AuthDashboardFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static AuthDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AuthDashboardFragmentArgs __result = new AuthDashboardFragmentArgs();
        // Set before reading so the Bundle can unmarshal AuthScreenState with the app's class
        // loader.
        bundle.setClassLoader(AuthDashboardFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("screenState")) {
            AuthScreenState screenState;
            // Which branch runs is fixed by how AuthScreenState is declared, not by the stored
            // value. bundle.get returns the object as stored.
            if (Parcelable.class.isAssignableFrom(AuthScreenState.class) || Serializable.class.isAssignableFrom(AuthScreenState.class)) {
                screenState = (AuthScreenState) bundle.get("screenState");
            } else {
                throw new UnsupportedOperationException(AuthScreenState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present but null screenState is rejected just like a missing one, so a parsed
            // instance always has a non-null screenState.
            if (screenState == null) {
                throw new IllegalArgumentException("Argument \"screenState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("screenState", screenState);
        } else {
            throw new IllegalArgumentException("Required argument \"screenState\" is missing and does not have an android:defaultValue");
        }
        // For each optional email, a missing key and a key holding null both end as a null entry,
        // so later code cannot tell the two apart.
        if (bundle.containsKey("hashedEmail")) {
            String hashedEmail;
            hashedEmail = bundle.getString("hashedEmail");
            __result.arguments.put("hashedEmail", hashedEmail);
        } else {
            __result.arguments.put("hashedEmail", null);
        }
        if (bundle.containsKey("prefilledEmail")) {
            String prefilledEmail;
            prefilledEmail = bundle.getString("prefilledEmail");
            __result.arguments.put("prefilledEmail", prefilledEmail);
        } else {
            __result.arguments.put("prefilledEmail", null);
        }
        return __result;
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AuthDashboardFragmentArgs that = (AuthDashboardFragmentArgs) object;
        // After fromBundle every key is present, so these presence checks only matter for
        // instances filled by other means.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Worked case: with screenState hash h and both emails null, the result is (31 + h) * 961.
        result = 31 * result + (getScreenState() != null ? getScreenState().hashCode() : 0);
        result = 31 * result + (getHashedEmail() != null ? getHashedEmail().hashCode() : 0);
        result = 31 * result + (getPrefilledEmail() != null ? getPrefilledEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthDashboardFragmentArgs{"
                + "screenState=" + getScreenState()
                + ", hashedEmail=" + getHashedEmail()
                + ", prefilledEmail=" + getPrefilledEmail()
                + "}";
    }
}
