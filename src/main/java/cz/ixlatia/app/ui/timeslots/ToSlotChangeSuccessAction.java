/*
 * Navigation action to the slot-change success destination, carrying two longs, since and till.
 * The constructor always stores both. getArguments writes them under the same keys that
 * SlotChangeSuccessFragmentArgs.fromBundle requires, so the receiving screen reads them back
 * unchanged.
 */
package cz.ixlatia.app.ui.timeslots;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToSlotChangeSuccessAction implements NavDirections {

    public final HashMap arguments;

    public ToSlotChangeSuccessAction(long since, long till) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("since", Long.valueOf(since));
        hashMap.put("till", Long.valueOf(till));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToSlotChangeSuccessAction toSlotChangeSuccessAction = (ToSlotChangeSuccessAction) object;
        // Both keys are always present, so equality comes down to equal since and equal till
        // values.
        return this.arguments.containsKey("since") == toSlotChangeSuccessAction.arguments.containsKey("since") && getSince() == toSlotChangeSuccessAction.getSince() && this.arguments.containsKey("till") == toSlotChangeSuccessAction.arguments.containsKey("till") && getTill() == toSlotChangeSuccessAction.getTill();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key checks always pass for instances built by the constructor, so both longs always
        // reach the bundle.
        if (this.arguments.containsKey("since")) {
            bundle.putLong("since", ((Long) this.arguments.get("since")).longValue());
        }
        if (this.arguments.containsKey("till")) {
            bundle.putLong("till", ((Long) this.arguments.get("till")).longValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toSlotChangeSuccess;
    }

    /**
     * Unboxing never meets null here, because the constructor stores both values.
     */
    public long getSince() {
        return ((Long) this.arguments.get("since")).longValue();
    }

    public long getTill() {
        return ((Long) this.arguments.get("till")).longValue();
    }

    public int hashCode() {
        long since = getSince();
        long till = getTill();
        return android.support.v4.media.c_2.f((((int) (since ^ (since >>> 32))) + 31) * 31, (int) (till ^ (till >>> 32)), 31, R.id.toSlotChangeSuccess);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ToSlotChangeSuccess(actionId=2131364138){since=");
        builder.append(getSince());
        builder.append(", till=");
        builder.append(getTill());
        builder.append("}");
        return builder.toString();
    }
}
