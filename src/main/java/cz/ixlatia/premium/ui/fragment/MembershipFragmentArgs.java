/*
 * Typed navigation arguments for the membership screen, holding one required non-null
 * MembershipState under the key "membershipState". fromBundle validates a Bundle and fills the
 * map, and equals, hashCode and toString all read the value back through getMembershipState.
 */
package cz.ixlatia.premium.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.premium.ui.entity.MembershipState;

import java.io.Serializable;
import java.util.HashMap;

public final class MembershipFragmentArgs implements NavArgs {

    /**
     * Maps argument name to value. After the no-arg constructor the map is empty, so
     * getMembershipState returns null until fromBundle or a caller puts the key.
     */
    public final HashMap arguments;

    public MembershipFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Never returns a partial object. It throws IllegalArgumentException when the key check fails
     * or the value is null, and UnsupportedOperationException when MembershipState is neither
     * Parcelable nor Serializable.
     */
    public static MembershipFragmentArgs fromBundle(Bundle bundle) {
        MembershipFragmentArgs __result = new MembershipFragmentArgs();
        if (android.support.v4.media.c_2.n(MembershipFragmentArgs.class, bundle, "membershipState")) {
            if (Parcelable.class.isAssignableFrom(MembershipState.class) || Serializable.class.isAssignableFrom(MembershipState.class)) {
                MembershipState membershipState = (MembershipState) bundle.get("membershipState");
                if (membershipState != null) {
                    __result.arguments.put("membershipState", membershipState);
                } else {
                    throw new IllegalArgumentException("Argument \"membershipState\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MembershipState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"membershipState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public final MembershipState getMembershipState() {
        return (MembershipState) this.arguments.get("membershipState");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            MembershipFragmentArgs that = (MembershipFragmentArgs) object;
            // Key presence is compared before value, so an instance with the key mapped to null
            // differs from one with no key, while two empty instances are equal.
            if (this.arguments.containsKey("membershipState") != that.arguments.containsKey("membershipState")) {
                return false;
            }
            if (getMembershipState() != null) {
                if (!getMembershipState().equals(that.getMembershipState())) {
                    return false;
                }
            } else if (that.getMembershipState() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives 31 plus the state's hash, so an instance with no state hashes to exactly 31.
     */
    public final int hashCode() {
        return (31 * 1) + (getMembershipState() != null ? getMembershipState().hashCode() : 0);
    }

    public final String toString() {
        return "MembershipFragmentArgs{membershipState=" + getMembershipState() + "}";
    }
}
