/*
 * Navigation directions to addChildAction with one Boolean argument, addChild, defaulting to true
 * when unset; callers fill the public arguments map, and getArguments copies it into the
 * navigator's Bundle.
 */
package cz.ixlatia.baby_club.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class AddChildAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.addChildAction;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("addChild")) {
            // The raw map accepts anything, so a non-Boolean value under addChild throws
            // ClassCastException here.
            __result.putBoolean("addChild", ((Boolean) this.arguments.get("addChild")).booleanValue());
        } else {
            __result.putBoolean("addChild", true);
        }
        return __result;
    }

    public boolean getAddChild() {
        if (!this.arguments.containsKey("addChild")) {
            return true;
        }
        return ((Boolean) this.arguments.get("addChild")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddChildAction that = (AddChildAction) object;
        // Key presence counts: a map with no key and one holding true differ, though both report
        // true.
        if (this.arguments.containsKey("addChild") != that.arguments.containsKey("addChild")) {
            return false;
        }
        if (getAddChild() == that.getAddChild() && getActionId() == that.getActionId()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // True gives (1+31)*31 = 992 plus the action id; false gives 961 plus it.
        return ((getAddChild() ? 1 : 0) + 31) * 31 + getActionId();
    }

    public String toString() {
        return "AddChildAction(actionId=" + getActionId() + "){addChild=" + getAddChild() + "}";
    }
}
