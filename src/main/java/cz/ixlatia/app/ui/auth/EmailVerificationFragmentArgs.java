/*
 * Reads one optional code string from a navigation Bundle into a map and exposes it through
 * getCode, with equality and hashing over that map. fromBundle always stores the key, with null
 * when the Bundle lacks it. The no-argument constructor leaves the map empty.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EmailVerificationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public EmailVerificationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static EmailVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailVerificationFragmentArgs __result = new EmailVerificationFragmentArgs();
        bundle.setClassLoader(EmailVerificationFragmentArgs.class.getClassLoader());
        // A missing key and an explicit null both end as a null entry.
        if (bundle.containsKey("code")) {
            String code;
            code = bundle.getString("code");
            __result.arguments.put("code", code);
        } else {
            __result.arguments.put("code", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCode() {
        return (String) arguments.get("code");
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
        EmailVerificationFragmentArgs that = (EmailVerificationFragmentArgs) object;
        // An instance from the empty constructor and one parsed from a Bundle without a code both
        // return null from getCode, yet compare unequal here because only the parsed one has the
        // key.
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
            return false;
        }
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // The result is 31 for a null code, otherwise 31 plus the string's hash.
        result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmailVerificationFragmentArgs{"
                + "code=" + getCode()
                + "}";
    }
}
