/*
 * Immutable value pairing an order section with an on/off flag. Its equals, hashCode and toString
 * are built from both fields, so equal configs collapse in sets and maps.
 */
package app.order.options;

import cz.ixlatia.app.ui.order.OrderSection;

public final class BaseSectionConfig implements Toggleable {

    public final OrderSection section;
    public final boolean enabled;

    public BaseSectionConfig(OrderSection section, boolean enabled) {
        this.section = section;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaseSectionConfig)) return false;
        BaseSectionConfig that = (BaseSectionConfig) other;
        // Sections are compared by reference, not with equals.
        if (section != that.section) return false;
        if (enabled != that.enabled) return false;
        return true;
    }

    @Override
    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final int hashCode() {
        // A null section hashes as 0, matching equals, where two null sections are equal.
        int result = section != null ? section.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BaseSectionConfig(section=" + section + ", enabled=" + enabled + ")";
    }
}
