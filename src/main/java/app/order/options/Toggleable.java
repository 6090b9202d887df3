/*
 * Read-only on/off flag; both section configs here return their enabled field.
 */
package app.order.options;

public interface Toggleable {
    boolean getEnabled();
}
