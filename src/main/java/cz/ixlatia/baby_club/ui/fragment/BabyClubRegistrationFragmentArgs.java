/*
 * Reads the registration screen's arguments from a Bundle: fromBundle requires addChild and stores
 * it boxed in the arguments map, which the getter, equals and hashCode then read.
 */
package cz.ixlatia.baby_club.ui.fragment;

import android.os.Bundle;

import java.util.HashMap;

public final class BabyClubRegistrationFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static BabyClubRegistrationFragmentArgs fromBundle(Bundle bundle) {
        BabyClubRegistrationFragmentArgs __result = new BabyClubRegistrationFragmentArgs();
        if (android.support.v4.media.c_2.n(BabyClubRegistrationFragmentArgs.class, bundle, "addChild")) {
            boolean addChild = bundle.getBoolean("addChild");
            __result.arguments.put("addChild", Boolean.valueOf(addChild));
        } else {
            // There is no default here, unlike the directions classes, so a bundle failing the key
            // check stops construction.
            throw new IllegalArgumentException("Required argument \"addChild\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getAddChild() {
        // Unboxing assumes the key is present, as fromBundle ensures; a map without it throws
        // NullPointerException here.
        return ((Boolean) this.arguments.get("addChild")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BabyClubRegistrationFragmentArgs that = (BabyClubRegistrationFragmentArgs) object;
        if (this.arguments.containsKey("addChild") != that.arguments.containsKey("addChild")) {
            return false;
        }
        return getAddChild() == that.getAddChild();
    }

    public int hashCode() {
        // Only two results exist: 31 for false, 32 for true.
        int result = (getAddChild() ? 1 : 0) + 31;
        return result;
    }

    public String toString() {
        return "BabyClubRegistrationFragmentArgs{addChild=" + getAddChild() + "}";
    }
}
