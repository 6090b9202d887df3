/*
 * Carries the required onlineVoucherType string argument for the online vouchers wrapper screen.
 * fromBundle fills the map and accepts the key only when it is present with a non-null string.
 * Otherwise it throws IllegalArgumentException, with separate messages for an absent key and a
 * null value. The getter reads the stored string, and equals, hashCode and toString are all
 * derived from it.
 */
package cz.ixlatia.app.ui.onlinevouchers;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OnlineVouchersNavigationWrapperFragmentArgs implements NavArgs {
    /**
     * Holds a single entry under "onlineVoucherType". It is empty for an instance made with the
     * no-arg constructor, and then the getter returns null.
     */
    public final HashMap arguments;

    public OnlineVouchersNavigationWrapperFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static OnlineVouchersNavigationWrapperFragmentArgs fromBundle(Bundle bundle) {
        OnlineVouchersNavigationWrapperFragmentArgs onlineVouchersNavigationWrapperFragmentArgs = new OnlineVouchersNavigationWrapperFragmentArgs();
        // If c_2.n yields false, the method skips to the missing-argument exception at the end. A
        // key that passes but holds null gets the non-null message instead.
        if (c_2.n(OnlineVouchersNavigationWrapperFragmentArgs.class, bundle, "onlineVoucherType")) {
            String string = bundle.getString("onlineVoucherType");
            if (string != null) {
                onlineVouchersNavigationWrapperFragmentArgs.arguments.put("onlineVoucherType", string);
                return onlineVouchersNavigationWrapperFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"onlineVoucherType\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"onlineVoucherType\" is missing and does not have an android:defaultValue");
    }

    public final String getOnlineVoucherType() {
        return (String) this.arguments.get("onlineVoucherType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            OnlineVouchersNavigationWrapperFragmentArgs onlineVouchersNavigationWrapperFragmentArgs = (OnlineVouchersNavigationWrapperFragmentArgs) obj;
            if (this.arguments.containsKey("onlineVoucherType") != onlineVouchersNavigationWrapperFragmentArgs.arguments.containsKey("onlineVoucherType")) {
                return false;
            }
            // Compared with String.equals after the presence check, so two types that differ only
            // in letter case are unequal.
            if (getOnlineVoucherType() == null ? onlineVouchersNavigationWrapperFragmentArgs.getOnlineVoucherType() != null : !getOnlineVoucherType().equals(onlineVouchersNavigationWrapperFragmentArgs.getOnlineVoucherType())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null type hashes as 0, so an empty instance gives 31.
        return (getOnlineVoucherType() != null ? getOnlineVoucherType().hashCode() : 0) + 31;
    }

    @Override
    public final String toString() {
        return "OnlineVouchersNavigationWrapperFragmentArgs{onlineVoucherType=" + getOnlineVoucherType() + "}";
    }
}
