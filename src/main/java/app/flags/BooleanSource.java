/*
 * Declares a single method that answers whether something is enabled.
 */
package app.flags;

public interface BooleanSource {
    boolean isEnabled();
}
