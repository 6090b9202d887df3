package cz.ixlatia.app.ui.timeslots;

/**
 * Selection and deselection both take the same RestrictedProduct2.
 */
public interface TimeslotSelectionListener {

    void onSlotDeselected(RestrictedProduct restrictedProduct);

    void onSlotSelected(RestrictedProduct restrictedProduct);
}
