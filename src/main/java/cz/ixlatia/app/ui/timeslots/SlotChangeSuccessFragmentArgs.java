/*
 * Reads the since and till longs for the slot-change success screen from a Bundle and keeps them
 * in the arguments map for the getters, equals, hashCode and toString. Both keys are required.
 * ToSlotChangeSuccessAction.getArguments writes exactly these two keys, so a bundle it builds
 * passes fromBundle.
 */
package cz.ixlatia.app.ui.timeslots;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SlotChangeSuccessFragmentArgs implements NavArgs {

    public final HashMap arguments;

    public SlotChangeSuccessFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static SlotChangeSuccessFragmentArgs fromBundle(Bundle bundle) {
        SlotChangeSuccessFragmentArgs slotChangeSuccessFragmentArgs = new SlotChangeSuccessFragmentArgs();
        // since is checked before till, so a bundle missing both reports since. Neither argument
        // has a default.
        if (android.support.v4.media.c_2.n(SlotChangeSuccessFragmentArgs.class, bundle, "since")) {
            slotChangeSuccessFragmentArgs.arguments.put("since", Long.valueOf(bundle.getLong("since")));
            if (bundle.containsKey("till")) {
                slotChangeSuccessFragmentArgs.arguments.put("till", Long.valueOf(bundle.getLong("till")));
                return slotChangeSuccessFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"till\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"since\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxing throws NullPointerException on an instance from the bare constructor, where neither
     * key is stored.
     */
    public long getSince() {
        return ((Long) this.arguments.get("since")).longValue();
    }

    public long getTill() {
        return ((Long) this.arguments.get("till")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SlotChangeSuccessFragmentArgs slotChangeSuccessFragmentArgs = (SlotChangeSuccessFragmentArgs) object;
        return this.arguments.containsKey("since") == slotChangeSuccessFragmentArgs.arguments.containsKey("since") && getSince() == slotChangeSuccessFragmentArgs.getSince() && this.arguments.containsKey("till") == slotChangeSuccessFragmentArgs.arguments.containsKey("till") && getTill() == slotChangeSuccessFragmentArgs.getTill();
    }

    public int hashCode() {
        long since = getSince();
        long till = getTill();
        // Each long is folded by XORing its halves, then combined as 31 * (31 + since part) + till
        // part. For since 1 and till 2 that is 31 * 32 + 2 = 994.
        return (31 * (((int) (since ^ (since >>> 32))) + 31)) + ((int) (till ^ (till >>> 32)));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SlotChangeSuccessFragmentArgs{since=");
        builder.append(getSince());
        builder.append(", till=");
        builder.append(getTill());
        builder.append("}");
        return builder.toString();
    }
}
