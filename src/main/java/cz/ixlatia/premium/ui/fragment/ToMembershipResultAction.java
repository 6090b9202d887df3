/*
 * Navigation action to R.id.toMembershipResult that carries a MembershipResult under "result".
 * getArguments packs the value into a new Bundle, and equality, hashing and toString compare and
 * print that single value.
 */
package cz.ixlatia.premium.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.premium.ui.entity.MembershipResult;

import java.io.Serializable;
import java.util.HashMap;

public final class ToMembershipResultAction implements NavDirections {

    public final HashMap arguments;

    /**
     * Nothing rejects null: a null result is stored and later written to the Bundle as a null
     * Parcelable.
     */
    public ToMembershipResultAction(MembershipResult result) {
        this.arguments = new HashMap();
        this.arguments.put("result", result);
    }

    public final MembershipResult getResult() {
        return (MembershipResult) this.arguments.get("result");
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("result")) {
            MembershipResult result = (MembershipResult) this.arguments.get("result");
            // When MembershipResult is not Parcelable, a non-null value falls to the Serializable
            // branch, and the method throws only if neither applies.
            if (Parcelable.class.isAssignableFrom(MembershipResult.class) || result == null) {
                __result.putParcelable("result", (Parcelable) Parcelable.class.cast(result));
            } else if (Serializable.class.isAssignableFrom(MembershipResult.class)) {
                __result.putSerializable("result", (Serializable) Serializable.class.cast(result));
            } else {
                throw new UnsupportedOperationException(MembershipResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.toMembershipResult;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ToMembershipResultAction that = (ToMembershipResultAction) object;
            if (this.arguments.containsKey("result") != that.arguments.containsKey("result")) {
                return false;
            }
            // Returns true as soon as the results match, or when both are null. Every other case
            // falls through to false, which gives the same outcome as the null-safe checks in the
            // sibling classes.
            if (getResult() != null) {
                if (getResult().equals(that.getResult())) {
                    return true;
                }
            } else if (that.getResult() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Passes the result's hash (0 when null), 31, 31 and the toMembershipResult id to c_2.f,
        // so equal results give equal hashes.
        return android.support.v4.media.c_2.f(getResult() != null ? getResult().hashCode() : 0, 31, 31, R.id.toMembershipResult);
    }

    public final String toString() {
        return "ToMembershipResult(actionId=2131364111){result=" + getResult() + "}";
    }
}
