/*
 * Carries the navigation argument onlineVoucherType for a fragment, which fromBundle copies from a
 * Bundle into a HashMap. fromBundle rejects a Bundle that lacks the key or holds a null value for
 * it, so instances it builds always hold a non-null string. equals, hashCode and toString all
 * derive from that one value.
 */
package cz.ixlatia.online.vouchers.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OnlineVouchersFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OnlineVouchersFragmentArgs fromBundle(Bundle bundle) {
        OnlineVouchersFragmentArgs onlineVouchersFragmentArgs = new OnlineVouchersFragmentArgs();
        // Setting the class loader first lets the Bundle unparcel its values with this class's
        // loader.
        bundle.setClassLoader(OnlineVouchersFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("onlineVoucherType")) {
            throw new IllegalArgumentException("Required argument \"onlineVoucherType\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("onlineVoucherType");
        if (string != null) {
            onlineVouchersFragmentArgs.arguments.put("onlineVoucherType", string);
            return onlineVouchersFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"onlineVoucherType\" is marked as non-null but was passed a null value.");
    }

    public final String getOnlineVoucherType() {
        return (String) this.arguments.get("onlineVoucherType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OnlineVouchersFragmentArgs onlineVouchersFragmentArgs = (OnlineVouchersFragmentArgs) obj;
        // An instance made with the public constructor has no key at all, so key presence is
        // compared before the values.
        if (this.arguments.containsKey("onlineVoucherType") != onlineVouchersFragmentArgs.arguments.containsKey("onlineVoucherType")) {
            return false;
        }
        return getOnlineVoucherType() == null ? onlineVouchersFragmentArgs.getOnlineVoucherType() == null : getOnlineVoucherType().equals(onlineVouchersFragmentArgs.getOnlineVoucherType());
    }

    @Override
    public final int hashCode() {
        // With a null value the hash is 31 + 0 = 31, and otherwise it is 31 plus the string's own
        // hash code.
        return 31 + (getOnlineVoucherType() != null ? getOnlineVoucherType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnlineVouchersFragmentArgs{onlineVoucherType=" + getOnlineVoucherType() + "}";
    }
}
