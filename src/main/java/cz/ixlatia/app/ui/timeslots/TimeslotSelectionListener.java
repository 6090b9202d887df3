package cz.ixlatia.app.ui.timeslots;

/**
 * Selection and deselection both take the same RestrictedProduct.
 */
public interface TimeslotSelectionListener {

    void onSlotDeselected(RestrictedProduct restrictedProduct);

    void onSlotSelected(RestrictedProduct restrictedProduct);
}
