/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package cz.ixlatia.framework.sources;

public interface EmptySource {

}
