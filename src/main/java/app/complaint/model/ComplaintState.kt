package app.complaint.model

// Each bit set in the mask yields 8 (View.GONE) for the matching value, otherwise 0 (View.VISIBLE).
sealed class ComplaintState(mask: Int) {
    val pickingVisibility = if ((mask and 1) != 0) 8 else 0
    val doneVisibility = if ((mask and 2) != 0) 8 else 0
    val loadingVisibility = if ((mask and 4) != 0) 8 else 0

    /**
     * Loading is mask 3 (bits 1 and 2), so pickingVisibility and doneVisibility are 8 and loadingVisibility is 0. Idle hides all
     * three.
     */
    object Idle : ComplaintState(7)
    data class Loading(val reason: String) : ComplaintState(3)
    data class Done(val reason: String) : ComplaintState(5)
    data class Picking(val reason: String) : ComplaintState(6)
}
