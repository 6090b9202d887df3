/*
 * Immutable value pairing a quantity with whether it is selected, compared field by field.
 */
package cz.ixlatia.app.ui.quantity;

public final class QuantityVo {
    public final int quantity;
    public final boolean selected;

    public QuantityVo(int quantity, boolean selected) {
        this.quantity = quantity;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check accepts any QuantityVo; the class is final, so no subclass can slip
        // through.
        if (!(obj instanceof QuantityVo)) {
            return false;
        }
        QuantityVo quantityVo = (QuantityVo) obj;
        return this.quantity == quantityVo.quantity && this.selected == quantityVo.selected;
    }

    public int hashCode() {
        // Quantity times 31, plus 1 when selected or 0 otherwise; quantity 3 selected hashes to
        // 94.
        int hashCode = Integer.hashCode(this.quantity) * 31;
        int i = this.selected ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        return "QuantityVo(quantity=" + this.quantity + ", isSelected=" + this.selected + ")";
    }
}
