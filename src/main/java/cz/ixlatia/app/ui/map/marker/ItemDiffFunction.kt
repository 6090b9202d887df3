package cz.ixlatia.app.ui.map.marker

import sheet.PickupPlaceItem

// Computes an add/remove diff between the manager's current items and newList
// with a two-pointer scan; items are compared by identity.
val ItemDiffFunction: (DiffInput) -> List<ListChange> = { (manager, newList) ->
    val currentItems: Array<PickupPlaceItem> =
        manager.algorithm.items.toTypedArray()
    val newItems: Array<PickupPlaceItem> = newList.toTypedArray()

    // Two-pointer diff: walk both arrays simultaneously.
    // When items match advance both. When they don't, look ahead one step
    // in the new list to decide whether to emit an add or a remove.
    val changes: MutableList<ListChange> = ArrayList()
    var currentIndex = 0
    var newIndex = 0

    while (
        currentIndex < currentItems.size || newIndex < newItems.size
    ) {
        when {
            // Each pass advances at least one index, so the loop ends within currentItems.size +
            // newItems.size passes. Two empty lists give no changes.
            currentIndex >= currentItems.size -> {
                // all remaining are new, emit add
                newItems[newIndex].let {
                    changes.add(ListChange(ListChange.Type.ADD, it))
                }
                newIndex++
            }
            newIndex >= newItems.size -> {
                // all remaining are removed, emit remove
                currentItems[currentIndex].let {
                    changes.add(ListChange(ListChange.Type.REMOVE, it))
                }
                currentIndex++
            }
            // Identity, not equals: an equal but separately created item yields a REMOVE plus an
            // ADD.
            currentItems[currentIndex] === newItems[newIndex] -> {
                currentIndex++
                newIndex++
            }
            else -> {
                // If the current item comes next in the new list, the new item was inserted before it
                if (newIndex < newItems.size - 1 && currentItems[currentIndex] === newItems[newIndex + 1] &&
                    currentItems.none { it === newItems[newIndex] }
                ) {
                    changes.add(ListChange(ListChange.Type.ADD, newItems[newIndex]))
                    newIndex++
                } else {
                    changes.add(ListChange(ListChange.Type.REMOVE, currentItems[currentIndex]))
                    currentIndex++
                }
            }
        }
    }
    changes
}
