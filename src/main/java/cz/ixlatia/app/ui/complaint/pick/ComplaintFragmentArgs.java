/*
 * Holds one navigation argument, orderId, which fromBundle copies from a Bundle into a HashMap and
 * rejects with IllegalArgumentException when absent. getOrderId unboxes the stored value, and
 * equals, hashCode and toString all go through that getter.
 */
package cz.ixlatia.app.ui.complaint.pick;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ComplaintFragmentArgs implements NavArgs
{
    public final HashMap arguments;
    
    public ComplaintFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    public static ComplaintFragmentArgs fromBundle(final Bundle bundle) {
        final ComplaintFragmentArgs complaintFragmentArgs = new ComplaintFragmentArgs();
        // checks that the bundle holds the argument
        if (c_2.n(ComplaintFragmentArgs.class, bundle, "orderId")) {
            complaintFragmentArgs.arguments.put("orderId", bundle.getLong("orderId"));
            return complaintFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ComplaintFragmentArgs complaintFragmentArgs = (ComplaintFragmentArgs)o;
        return this.arguments.containsKey("orderId") == complaintFragmentArgs.arguments.containsKey("orderId") && this.getOrderId() == complaintFragmentArgs.getOrderId();
    }
    
    public long getOrderId() {
        // Needs the map filled by fromBundle; on an instance from the no-arg constructor the
        // missing entry unboxes as null and throws NullPointerException.
        return (long)this.arguments.get("orderId");
    }
    
    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: orderId 5 gives 31 + 5 = 36, and orderId 2^32
        // gives 31 + 1 = 32.
        return 31 + (int)(this.getOrderId() ^ this.getOrderId() >>> 32);
    }
    
    @Override
    public String toString() {
        return "ComplaintFragmentArgs{orderId=" + this.getOrderId() + "}";
    }
}
