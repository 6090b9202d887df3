package cz.ixlatia.app.ui.favorite

/**
 * Handles the scroll event by scrolling the list's layout manager to the first item, if there is one.
 */
class ScrollToTopHandler(private val fragment: FavoriteFragment) : Function1<Unit, Unit> {

    override operator fun invoke(unit: Unit) {
        // With no layout manager attached, the event is dropped silently.
        fragment.binding.recyclerView.layoutManager?.scrollToPosition(0)
    }
}
