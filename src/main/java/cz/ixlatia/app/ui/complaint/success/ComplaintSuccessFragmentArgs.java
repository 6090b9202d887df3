/*
 * Rebuilds two required arguments, a ComplaintSubmitResult and a premiumCompensation flag, from a
 * Bundle using the same key names ActionToComplaintSuccess writes. fromBundle validates the Bundle
 * and copies both values into a HashMap keyed by name. The getters cast them back, and equals,
 * hashCode and toString compare or print through those getters. Any failed check throws instead of
 * returning partial arguments.
 */
package cz.ixlatia.app.ui.complaint.success;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.ui.complaint.pick.ComplaintSubmitResult;

import java.io.Serializable;
import java.util.HashMap;

public final class ComplaintSuccessFragmentArgs implements NavArgs
{
    public final HashMap arguments;
    
    public ComplaintSuccessFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    /**
     * After the first key check, the steps run in order: the class must be Parcelable or
     * Serializable, the stored value must be non-null, then premiumCompensation must be present.
     * The first failure throws, and only a Bundle passing all of them returns an instance.
     */
    public static ComplaintSuccessFragmentArgs fromBundle(final Bundle bundle) {
        final ComplaintSuccessFragmentArgs complaintSuccessFragmentArgs = new ComplaintSuccessFragmentArgs();
        // checks that the bundle holds the argument
        if (c_2.n(ComplaintSuccessFragmentArgs.class, bundle, "submitResult")) {
            // The test depends only on the class, so it either fails on every call or on none.
            if (!Parcelable.class.isAssignableFrom(ComplaintSubmitResult.class) && !Serializable.class.isAssignableFrom(ComplaintSubmitResult.class)) {
                throw new UnsupportedOperationException(ComplaintSubmitResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns the stored object whatever its kind; the cast throws
            // ClassCastException if the object is of another type.
            final ComplaintSubmitResult submitResult = (ComplaintSubmitResult)bundle.get("submitResult");
            if (submitResult == null) {
                throw new IllegalArgumentException("Argument \"submitResult\" is marked as non-null but was passed a null value.");
            }
            complaintSuccessFragmentArgs.arguments.put("submitResult", submitResult);
            // The flag has no default: a Bundle lacking the key fails here, even though getBoolean
            // alone would return false.
            if (bundle.containsKey("premiumCompensation")) {
                complaintSuccessFragmentArgs.arguments.put("premiumCompensation", bundle.getBoolean("premiumCompensation"));
                return complaintSuccessFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"premiumCompensation\" is missing and does not have an android:defaultValue");
        }
        else {
            throw new IllegalArgumentException("Required argument \"submitResult\" is missing and does not have an android:defaultValue");
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ComplaintSuccessFragmentArgs complaintSuccessFragmentArgs = (ComplaintSuccessFragmentArgs)o;
        // Compares key presence first, then values, so an entry absent on one side never matches.
        if (this.arguments.containsKey("submitResult") != complaintSuccessFragmentArgs.arguments.containsKey("submitResult")) {
            return false;
        }
        if (this.getSubmitResult() != null) {
            if (!this.getSubmitResult().equals(complaintSuccessFragmentArgs.getSubmitResult())) {
                return false;
            }
        }
        else if (complaintSuccessFragmentArgs.getSubmitResult() != null) {
            return false;
        }
        return this.arguments.containsKey("premiumCompensation") == complaintSuccessFragmentArgs.arguments.containsKey("premiumCompensation") && this.getPremiumCompensation() == complaintSuccessFragmentArgs.getPremiumCompensation();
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
        // Example: a result hashing to 0 with the flag true gives (0 + 31) * 31 + 1 = 962; with
        // the flag false it gives 961.
        return (hashCode + 31) * 31 + (this.getPremiumCompensation() ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "ComplaintSuccessFragmentArgs{submitResult=" + this.getSubmitResult() + ", premiumCompensation=" + this.getPremiumCompensation() + "}";
    }
}
