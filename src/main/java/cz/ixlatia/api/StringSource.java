/*
 * Yields one String value each time getValue is called.
 */
package cz.ixlatia.api;

public interface StringSource {
    String getValue();
}
