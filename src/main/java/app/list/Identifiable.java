/*
 * Gives an object an int id; list items expose one as their identity.
 */
package app.list;

public interface Identifiable {
    int getId();
}
