package cz.ixlatia.app.ui.timeslots;

/**
 * Selection and deselection both take the same RestrictedProduct2.
 */
public interface TimeslotSelectionListener {

    void onSlotDeselected(RestrictedProduct2 restrictedProduct);

    void onSlotSelected(RestrictedProduct2 restrictedProduct);
}
