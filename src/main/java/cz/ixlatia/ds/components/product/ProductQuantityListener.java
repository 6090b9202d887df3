package cz.ixlatia.ds.components.product;

/**
 * Callbacks for product quantity changes. The two methods take productId and quantity in opposite
 * order, so check argument positions when implementing or calling them.
 */
public interface ProductQuantityListener {

    void onQuantityChanged(Long productId, Integer quantity);

    void onProductUpdated(Integer quantity, Long productId, String productType);
}
