/*
 * Process-wide mutable static string holder; it is null until something assigns it.
 */
package cz.ixlatia.common;

public final class SessionState {
    public static String current;
}
