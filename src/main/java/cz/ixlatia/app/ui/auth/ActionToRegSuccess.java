/*
 * Describes the actionToRegSuccess navigation action with one optional email string. Nothing in
 * the class fills the map, so an email is carried only after a caller puts one into the public
 * arguments map. getArguments writes the email key whether or not it was set, using null when it
 * was not.
 */
package cz.ixlatia.app.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ActionToRegSuccess implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An absent key and a stored null both end up as an explicit null "email" entry in the
        // Bundle.
        if (arguments.containsKey("email")) {
            String email = (String) arguments.get("email");
            __result.putString("email", email);
        } else {
            __result.putString("email", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.actionToRegSuccess;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToRegSuccess that = (ActionToRegSuccess) object;
        // Key presence is checked first, so an unset email and an explicitly null email compare
        // unequal, although both hash alike.
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        // For a null email the result is 31*31 = 961 plus the action id.
        result = 31 * result + R.id.actionToRegSuccess;
         return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @Override
    public String toString() {
        return "ActionToRegSuccess(actionId=" + getActionId() + "){"
                + "email=" + getEmail()
                + "}";
    }
}
