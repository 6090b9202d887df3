package cz.ixlatia.app.ui.timeslots

/**
 * The slot screen's answer to a restricted product's actions: deselecting it removes it from the
 * cart ([RemoveRestrictedProductAction]), selecting it keeps it ([RemoveRestrictedProductLauncher]),
 * the pairing `holder2.TimeSlotListenerAdapter` gives the slot list's restriction row.
 */
internal class RestrictedProductListener(
    private val onRemove: (RestrictedProduct) -> Unit,
    private val onKeep: (RestrictedProduct) -> Unit,
) : TimeslotSelectionListener {

    override fun onSlotDeselected(restrictedProduct: RestrictedProduct) = onRemove(restrictedProduct)

    override fun onSlotSelected(restrictedProduct: RestrictedProduct) = onKeep(restrictedProduct)
}
