/*
 * Immutable toggle for the courier-info order section that also carries whether tipping is
 * allowed. The constructor fixes the section, so two configs differ only in their two flags.
 */
package app.order.options;

import cz.ixlatia.app.ui.order.OrderSection;

public final class CourierInfoConfig implements Toggleable {

    public final OrderSection section;
    public final boolean enabled;
    public final boolean tipAllowed;

    public CourierInfoConfig(boolean enabled, boolean tipAllowed) {
        this.section = OrderSection.CourierInfo;
        this.enabled = enabled;
        this.tipAllowed = tipAllowed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CourierInfoConfig)) return false;
        CourierInfoConfig that = (CourierInfoConfig) other;
        // Both sides hold OrderSection.CourierInfo, so in practice equality rests on the two flags
        // that follow.
        if (section != that.section) return false;
        if (enabled != that.enabled) return false;
        if (tipAllowed != that.tipAllowed) return false;
        return true;
    }

    @Override
    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final int hashCode() {
        int result = section != null ? section.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        // Each boolean adds 1 or 0 after a multiply by 31, so the flags are not interchangeable:
        // (true, false) and (false, true) hash 30 apart.
        result = 31 * result + (tipAllowed ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CourierInfoConfig(section=");
        sb.append(section);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(", tipAllowed=");
        // As unnamed.MiscHelpers.appendBoolAndString (out of the build) does.
        sb.append(tipAllowed);
        sb.append(")");
        return sb.toString();
    }
}
