/*
 * Navigation action carrying a ComplaintSubmitResult and a premiumCompensation flag, held in a
 * HashMap keyed by argument name. The constructor stores both keys, getArguments copies them into
 * a Bundle, and getActionId returns the action's resource id. equals, hashCode and toString all
 * read the map through the two getters, so two instances match only when both values match.
 */
package cz.ixlatia.app.ui.complaint.pick;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToComplaintSuccess implements NavDirections
{
    /**
     * Raw map of argument name to boxed value; the constructor always puts both keys, which the
     * unboxing getters rely on.
     */
    public final HashMap arguments;
    
    public ActionToComplaintSuccess(final ComplaintSubmitResult complaintSubmitResult, final boolean premiumCompensation) {
        this.arguments = new HashMap();
        // Null is rejected before anything is stored, so an instance built here starts with a
        // non-null submitResult.
        if (complaintSubmitResult == null) {
            throw new IllegalArgumentException("Argument \"submitResult\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("submitResult", complaintSubmitResult);
        this.arguments.put("premiumCompensation", premiumCompensation);
    }
    
    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("submitResult")) {
            final ComplaintSubmitResult complaintSubmitResult = (ComplaintSubmitResult)this.arguments.get("submitResult");
            // The Parcelable test depends only on the class, so every non-null value takes the
            // same branch; a null value also lands here and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(ComplaintSubmitResult.class) || complaintSubmitResult == null) {
                bundle.putParcelable("submitResult", (Parcelable)Parcelable.class.cast(complaintSubmitResult));
            }
            else {
                // Reached only when the class is not Parcelable; if it is not Serializable either,
                // packing fails on every call.
                if (!Serializable.class.isAssignableFrom(ComplaintSubmitResult.class)) {
                    throw new UnsupportedOperationException(ComplaintSubmitResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("submitResult", (Serializable)Serializable.class.cast(complaintSubmitResult));
            }
        }
        if (this.arguments.containsKey("premiumCompensation")) {
            bundle.putBoolean("premiumCompensation", (boolean)this.arguments.get("premiumCompensation"));
        }
        return bundle;
    }
    
    @Override
    public int getActionId() {
        return R.id.actionToComplaintSuccess;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ActionToComplaintSuccess actionToComplaintSuccess = (ActionToComplaintSuccess)o;
        if (this.arguments.containsKey("submitResult") != actionToComplaintSuccess.arguments.containsKey("submitResult")) {
            return false;
        }
        if (this.getSubmitResult() != null) {
            if (!this.getSubmitResult().equals(actionToComplaintSuccess.getSubmitResult())) {
                return false;
            }
        }
        else if (actionToComplaintSuccess.getSubmitResult() != null) {
            return false;
        }
        // Comparing the flags unboxes both entries, which holds because each constructor call
        // stored them.
        return this.arguments.containsKey("premiumCompensation") == actionToComplaintSuccess.arguments.containsKey("premiumCompensation") && this.getPremiumCompensation() == actionToComplaintSuccess.getPremiumCompensation();
    }
    
    public boolean getPremiumCompensation() {
        return (boolean)this.arguments.get("premiumCompensation");
    }
    
    public ComplaintSubmitResult getSubmitResult() {
        return (ComplaintSubmitResult)this.arguments.get("submitResult");
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getSubmitResult() != null) {
            hashCode = this.getSubmitResult().hashCode();
        }
        else {
            hashCode = 0;
        }
        // Example: a result hashing to 0 with the flag false gives (31 * 31 + 0) * 31 + 2131361851
        // = 2131391642; with the flag true it gives 2131391673. Larger hashes wrap around in int
        // arithmetic.
        return ((hashCode + 31) * 31 + (this.getPremiumCompensation() ? 1 : 0)) * 31 + 2131361851;
    }
    
    @Override
    public String toString() {
        return "ActionToComplaintSuccess(actionId=2131361851){submitResult=" + this.getSubmitResult() + ", premiumCompensation=" + this.getPremiumCompensation() + "}";
    }
}
