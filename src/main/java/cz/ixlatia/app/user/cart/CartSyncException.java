package cz.ixlatia.app.user.cart;

/**
 * A checked Throwable that carries only the message given at construction.
 */
public final class CartSyncException extends Throwable {

    public CartSyncException(String message) {
        super(message);
    }
}
