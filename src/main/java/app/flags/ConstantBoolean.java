/*
 * Implements BooleanSource by returning a value fixed at construction, which never changes
 * afterwards.
 */
package app.flags;

public final class ConstantBoolean implements BooleanSource {
    public final boolean enabled;

    public ConstantBoolean(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
