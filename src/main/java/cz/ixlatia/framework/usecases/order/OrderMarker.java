package cz.ixlatia.framework.usecases.order;

/**
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
public interface OrderMarker {
}
