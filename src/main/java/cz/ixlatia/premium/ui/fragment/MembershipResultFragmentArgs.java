/*
 * Typed navigation arguments for the membership result screen, carrying one required non-null
 * MembershipResult under "result". fromBundle checks the value and copies it into the map, and
 * equality, hashing and printing all read it back through getResult.
 */
package cz.ixlatia.premium.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.premium.ui.entity.MembershipResult;

import java.io.Serializable;
import java.util.HashMap;

public final class MembershipResultFragmentArgs implements NavArgs {

    /**
     * Stays empty after the no-arg constructor; getResult then returns null and the instance
     * hashes to 31.
     */
    public final HashMap arguments;

    public MembershipResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static MembershipResultFragmentArgs fromBundle(Bundle bundle) {
        MembershipResultFragmentArgs __result = new MembershipResultFragmentArgs();
        // Checks run in order: the key check, then whether the type can travel in a Bundle, then
        // non-null. The first failure throws, and no instance is returned.
        if (android.support.v4.media.c_2.n(MembershipResultFragmentArgs.class, bundle, "result")) {
            if (Parcelable.class.isAssignableFrom(MembershipResult.class) || Serializable.class.isAssignableFrom(MembershipResult.class)) {
                // Bundle.get returns Object, hence the cast. A stored value of another type fails
                // here with ClassCastException.
                MembershipResult result = (MembershipResult) bundle.get("result");
                if (result != null) {
                    __result.arguments.put("result", result);
                } else {
                    throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MembershipResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final MembershipResult getResult() {
        return (MembershipResult) this.arguments.get("result");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            MembershipResultFragmentArgs that = (MembershipResultFragmentArgs) object;
            // An empty instance never equals one that holds a null result, because key presence is
            // checked first.
            if (this.arguments.containsKey("result") != that.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() != null) {
                if (!getResult().equals(that.getResult())) {
                    return false;
                }
            } else if (that.getResult() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (31 * 1) + (getResult() != null ? getResult().hashCode() : 0);
    }

    public final String toString() {
        return "MembershipResultFragmentArgs{result=" + getResult() + "}";
    }
}
