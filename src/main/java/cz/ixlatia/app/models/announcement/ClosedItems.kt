package cz.ixlatia.app.models.announcement

/**
 * The stored list of closed announcements; [version] tells its format (ClosedItemsV1 is 1).
 */
interface ClosedItems {
    val version: Int
}
