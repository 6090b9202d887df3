/*
 * Navigation directions out of the membership fragment. actionToMembership wraps a MembershipState
 * in a ToMembershipAction, and the navigation library reads that action through getActionId and
 * getArguments to reach R.id.toMembership with the state packed in a Bundle.
 */
package cz.ixlatia.premium.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.premium.ui.entity.MembershipState;

import java.io.Serializable;
import java.util.HashMap;

public final class MembershipFragmentDirections {

    /**
     * There is no null check here: a null state is stored as it is and later written to the Bundle
     * as a null Parcelable.
     */
    public static ToMembershipAction actionToMembership(MembershipState membershipState) {
        return new ToMembershipAction(membershipState);
    }

    public static final class ToMembershipAction implements NavDirections {

        public final HashMap arguments;

        /**
         * The key is put even when the value is null, so right after construction containsKey is
         * true and getArguments always writes an entry.
         */
        public ToMembershipAction(MembershipState membershipState) {
            this.arguments = new HashMap();
            this.arguments.put("membershipState", membershipState);
        }

        public final MembershipState getMembershipState() {
            return (MembershipState) this.arguments.get("membershipState");
        }

        /**
         * Builds a new Bundle on each call, so writing to the returned Bundle leaves the map
         * unchanged.
         */
        @Override
        public final Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("membershipState")) {
                MembershipState membershipState = (MembershipState) this.arguments.get("membershipState");
                // A null value takes this branch whatever the type, because
                // Parcelable.class.cast(null) succeeds. Only non-null values depend on
                // MembershipState implementing Parcelable, or else Serializable.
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
            return R.id.toMembership;
        }

        /**
         * The getClass check keeps this from ever equaling a ToMembershipDefaultAction, even when
         * the id and state are the same.
         */
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ToMembershipAction that = (ToMembershipAction) object;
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
         * Passes the state's hash (0 when null), 31, 31 and the action id to c_2.f, so actions
         * with equal states hash alike, which matches equals.
         */
        public final int hashCode() {
            return android.support.v4.media.c_2.f(getMembershipState() != null ? getMembershipState().hashCode() : 0, 31, 31, R.id.toMembership);
        }

        /**
         * The action id in this text is a fixed literal, not read from R.id.toMembership.
         */
        public final String toString() {
            return "ToMembership(actionId=2131364110){membershipState=" + getMembershipState() + "}";
        }
    }
}
