/*
 * Reads one optional email string from a navigation Bundle and exposes it through getEmail.
 * fromBundle puts the key into the map whether or not the Bundle had it, using null for a missing
 * one. An instance from the no-argument constructor has no entry at all. equals and hashCode
 * compare that map's contents.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ForgottenPasswordFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ForgottenPasswordFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static ForgottenPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ForgottenPasswordFragmentArgs __result = new ForgottenPasswordFragmentArgs();
        bundle.setClassLoader(ForgottenPasswordFragmentArgs.class.getClassLoader());
        // An absent key and a stored null give the same result: a null email entry.
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            __result.arguments.put("email", email);
        } else {
            __result.arguments.put("email", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
        return (String) arguments.get("email");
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
        ForgottenPasswordFragmentArgs that = (ForgottenPasswordFragmentArgs) object;
        // Presence is compared first, so an empty-constructor instance is not equal to one parsed
        // from a Bundle without an email, though both return null from getEmail.
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // A null email gives 31, otherwise the result is 31 plus the email's hash.
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ForgottenPasswordFragmentArgs{"
                + "email=" + getEmail()
                + "}";
    }
}
