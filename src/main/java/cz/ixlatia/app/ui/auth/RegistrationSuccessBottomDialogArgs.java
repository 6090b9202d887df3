/*
 * Holds the registration success dialog's navigation arguments in a map with one "email" entry.
 * fromBundle fills that entry from a Bundle, getEmail reads it back, and equals, hashCode and
 * toString all work from that value.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;

import java.util.HashMap;

public final class RegistrationSuccessBottomDialogArgs implements androidx.navigation.NavArgs {
    /**
     * fromBundle always puts an "email" entry, possibly null, so the key is present in every
     * instance it builds.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static RegistrationSuccessBottomDialogArgs fromBundle(Bundle bundle) {
        RegistrationSuccessBottomDialogArgs __result = new RegistrationSuccessBottomDialogArgs();
        if (android.support.v4.media.c_2.n(RegistrationSuccessBottomDialogArgs.class, bundle, "email")) {
            __result.arguments.put("email", bundle.getString("email"));
        } else {
            // When the check fails the key is still stored with null, so getEmail returns null
            // rather than throwing.
            __result.arguments.put("email", null);
        }
        return __result;
    }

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
        RegistrationSuccessBottomDialogArgs that = (RegistrationSuccessBottomDialogArgs) object;
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        // Null-safe comparison: two null emails count as equal, while a null and a non-null email
        // do not.
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Seeded with 1, so a null email hashes to 31*1+0 = 31, which keeps it consistent with
        // equals treating two null emails as equal.
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RegistrationSuccessBottomDialogArgs{"
                + "email=" + getEmail()
                + "}";
    }
}
