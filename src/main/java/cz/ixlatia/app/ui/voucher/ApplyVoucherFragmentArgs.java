/*
 * Navigation arguments holding two optional strings, code and voucherGiftType, in a map keyed by
 * their names. fromBundle fills the map from a Bundle, the map constructor copies an existing map,
 * and the getters read from it. equals and hashCode are built from these two entries. Because
 * equals also checks which keys are present, instances built in different ways can compare unequal
 * even when both getters return null.
 */
package cz.ixlatia.app.ui.voucher;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ApplyVoucherFragmentArgs implements NavArgs {
    /**
     * Keyed by "code" and "voucherGiftType". A key that is present with a null value counts
     * differently in equals from a key that is absent.
     */
    public final HashMap arguments;

    public ApplyVoucherFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ApplyVoucherFragmentArgs fromBundle(Bundle bundle) {
        ApplyVoucherFragmentArgs applyVoucherFragmentArgs = new ApplyVoucherFragmentArgs();
        bundle.setClassLoader(ApplyVoucherFragmentArgs.class.getClassLoader());
        // Absent keys are stored as null, so an instance built by fromBundle always holds both
        // keys. getString also yields null when the stored value is not a String.
        if (bundle.containsKey("code")) {
            applyVoucherFragmentArgs.arguments.put("code", bundle.getString("code"));
        } else {
            applyVoucherFragmentArgs.arguments.put("code", null);
        }
        if (bundle.containsKey("voucherGiftType")) {
            applyVoucherFragmentArgs.arguments.put("voucherGiftType", bundle.getString("voucherGiftType"));
        } else {
            applyVoucherFragmentArgs.arguments.put("voucherGiftType", null);
        }
        return applyVoucherFragmentArgs;
    }

    public final String getCode() {
        return (String) this.arguments.get("code");
    }

    public final String getVoucherGiftType() {
        return (String) this.arguments.get("voucherGiftType");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ApplyVoucherFragmentArgs applyVoucherFragmentArgs = (ApplyVoucherFragmentArgs) obj;
        // Key presence is compared before values. An instance from the no-argument constructor and
        // one from fromBundle with an empty bundle are therefore unequal.
        if (this.arguments.containsKey("code") != applyVoucherFragmentArgs.arguments.containsKey("code")) {
            return false;
        }
        if (getCode() == null ? applyVoucherFragmentArgs.getCode() != null : !getCode().equals(applyVoucherFragmentArgs.getCode())) {
            return false;
        }
        if (this.arguments.containsKey("voucherGiftType") != applyVoucherFragmentArgs.arguments.containsKey("voucherGiftType")) {
            return false;
        }
        return getVoucherGiftType() == null ? applyVoucherFragmentArgs.getVoucherGiftType() == null : getVoucherGiftType().equals(applyVoucherFragmentArgs.getVoucherGiftType());
    }

    public final int hashCode() {
        // With both values null this gives (0 + 31) * 31 + 0 = 961.
        return (((getCode() != null ? getCode().hashCode() : 0) + 31) * 31) + (getVoucherGiftType() != null ? getVoucherGiftType().hashCode() : 0);
    }

    public final String toString() {
        return "ApplyVoucherFragmentArgs{code=" + getCode() + ", voucherGiftType=" + getVoucherGiftType() + "}";
    }

    /**
     * Copies the entries into a new map, so later changes to hashMap do not reach this instance.
     */
    public ApplyVoucherFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
