package cz.ixlatia.app.user.cart;

/**
 * Kinds of cart change, each printing through toString as its lowercase underscore name; for
 * example, SetAvailable prints set_available.
 */
public enum CartChangeType {
    Modify("modify"),
    Remove("remove"),
    SetAvailable("set_available"),
    Unknown("unknown");

    private final String value;

    private CartChangeType(String str) {
        this.value = str;
    }

    public String toString() {
        return this.value;
    }
}
