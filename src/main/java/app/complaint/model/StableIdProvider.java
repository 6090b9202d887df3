/*
 * Contract for objects that expose a long id through getId.
 */
package app.complaint.model;

public interface StableIdProvider {
    long getId();
}
