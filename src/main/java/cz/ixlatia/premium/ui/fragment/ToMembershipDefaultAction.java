/*
 * Navigation action to R.id.toMembership that takes no caller input. The constructor fixes the
 * state to MembershipState.ACTIVATION, and getArguments packs it into a new Bundle with the same
 * Parcelable-then-Serializable rule as ToMembershipAction.
 */
package cz.ixlatia.premium.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.premium.ui.entity.MembershipState;

import java.io.Serializable;
import java.util.HashMap;

public final class ToMembershipDefaultAction implements NavDirections {

    public final HashMap arguments;

    /**
     * The map is public and mutable, so the ACTIVATION default can still be replaced after
     * construction; nothing in this class resets it.
     */
    public ToMembershipDefaultAction() {
        this.arguments = new HashMap();
        this.arguments.put("membershipState", MembershipState.ACTIVATION);
    }

    public final MembershipState getMembershipState() {
        return (MembershipState) this.arguments.get("membershipState");
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("membershipState")) {
            MembershipState membershipState = (MembershipState) this.arguments.get("membershipState");
            // A null value, which is possible only if the map was changed, goes through
            // putParcelable, since casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(MembershipState.class) || membershipState == null) {
                __result.putParcelable("membershipState", (Parcelable) Parcelable.class.cast(membershipState));
            } else if (Serializable.class.isAssignableFrom(MembershipState.class)) {
                __result.putSerializable("membershipState", (Serializable) Serializable.class.cast(membershipState));
            } else {
                throw new UnsupportedOperationException(MembershipState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        // Uses the same destination id as ToMembershipAction, so both actions lead to the same
        // screen.
        return R.id.toMembership;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because of the getClass check, this never equals a ToMembershipAction, even with an
        // equal state.
        if (object != null && getClass() == object.getClass()) {
            ToMembershipDefaultAction that = (ToMembershipDefaultAction) object;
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

    public final int hashCode() {
        // While the default stays unchanged, every instance gets the same hash, since the inputs
        // are the ACTIVATION hash, 31, 31 and the action id.
        return android.support.v4.media.c_2.f(getMembershipState() != null ? getMembershipState().hashCode() : 0, 31, 31, R.id.toMembership);
    }

    public final String toString() {
        // Prints the same text as ToMembershipAction.toString, so logs do not tell the two classes
        // apart.
        return "ToMembership(actionId=2131364110){membershipState=" + getMembershipState() + "}";
    }
}
