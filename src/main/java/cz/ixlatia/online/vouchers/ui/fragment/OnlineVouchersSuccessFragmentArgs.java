/*
 * Parses and holds the single required navigation argument onlineVoucherType for a success
 * fragment. fromBundle fails with IllegalArgumentException when the key is absent or its value is
 * null. Otherwise it stores the string in the arguments map, which the getter, equality, hashing
 * and text form all read from.
 */
package cz.ixlatia.online.vouchers.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OnlineVouchersSuccessFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static OnlineVouchersSuccessFragmentArgs fromBundle(Bundle bundle) {
        OnlineVouchersSuccessFragmentArgs onlineVouchersSuccessFragmentArgs = new OnlineVouchersSuccessFragmentArgs();
        bundle.setClassLoader(OnlineVouchersSuccessFragmentArgs.class.getClassLoader());
        // A missing key is reported separately from a null value so the two failures carry
        // different messages.
        if (!bundle.containsKey("onlineVoucherType")) {
            throw new IllegalArgumentException("Required argument \"onlineVoucherType\" is missing and does not have an android:defaultValue");
        }
        // getString returns null both for a stored null and for a non-string value under this key,
        // and either case ends in the exception below.
        String string = bundle.getString("onlineVoucherType");
        if (string != null) {
            onlineVouchersSuccessFragmentArgs.arguments.put("onlineVoucherType", string);
            return onlineVouchersSuccessFragmentArgs;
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
        OnlineVouchersSuccessFragmentArgs onlineVouchersSuccessFragmentArgs = (OnlineVouchersSuccessFragmentArgs) obj;
        // Two instances match only if both have the key or both lack it, which separates an empty
        // map from one holding the value.
        if (this.arguments.containsKey("onlineVoucherType") != onlineVouchersSuccessFragmentArgs.arguments.containsKey("onlineVoucherType")) {
            return false;
        }
        return getOnlineVoucherType() == null ? onlineVouchersSuccessFragmentArgs.getOnlineVoucherType() == null : getOnlineVoucherType().equals(onlineVouchersSuccessFragmentArgs.getOnlineVoucherType());
    }

    @Override
    public final int hashCode() {
        // For example, a null value yields 31, and a value "a" yields 31 + 97 = 128.
        return 31 + (getOnlineVoucherType() != null ? getOnlineVoucherType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A missing value prints as the text null, because string concatenation turns the null
        // reference into that text.
        return "OnlineVouchersSuccessFragmentArgs{onlineVoucherType=" + getOnlineVoucherType() + "}";
    }
}
