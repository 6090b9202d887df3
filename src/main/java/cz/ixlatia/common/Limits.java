/*
 * Holds one shared default limit of 50, boxed as an Integer.
 */
package cz.ixlatia.common;

public final class Limits {
    public static final Integer DEFAULT_LIMIT = 50;
}
