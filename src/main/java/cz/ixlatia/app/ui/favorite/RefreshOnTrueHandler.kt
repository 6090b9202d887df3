package cz.ixlatia.app.ui.favorite

/**
 * Reloads the product sections when the boolean is true.
 */
class RefreshOnTrueHandler(private val fragment: FavoriteFragment) : Function1<Boolean, Unit> {

    override operator fun invoke(refresh: Boolean) {
        // A false value does nothing. Only true triggers a refresh.
        if (refresh) {
            fragment.viewModel.reloadProductSections()
        }
    }
}
