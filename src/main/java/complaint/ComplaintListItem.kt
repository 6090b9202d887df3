package complaint

/** A row of the complaint pick list; the list's diff compares rows by [id]. */
interface ComplaintListItem {
    val id: Long
}
