package cz.ixlatia.app.ui.complaint.success

/**
 * Selects a picker index from a callback value.
 */
class IndexSelectHandler(
    private val fragment: ComplaintSuccessFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be a Number; null or any other type throws on the cast, and a fraction is
        // cut off, so 2.9 selects 2.
        fragment.pickerCallback.picker.select((value as Number).toInt(), null, 1)
    }

}
