/*
 * Shows the preload screen for a shopping list. The view model is created with the code from the
 * navigation arguments. Each UI state it emits is passed to s_2.H with this fragment and three
 * helpers built from it.
 */
package cz.ixlatia.app.ui.shoppinglists

import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.navigation.fragment.navArgs
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListViewModel
import flows.collectWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PreloadShoppingListFragment : NavigationFragment() {
    override fun getLayoutResId(): Int = R.layout.screen_email_verification
    /**
     * navArgs is only read when this view model is first created, so it can be declared below.
     */
    private val viewModel by viewModel<PreloadShoppingListViewModel> {
        parametersOf(navArgs.shoppingListCode)
    }
    internal val navArgs by navArgs<PreloadShoppingListFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.uiState) { uiState ->
            s_2.H(
                this,
                uiState,
                PreloadStateNavigator(this),
                PreloadFavoritesNavigator(this),
                PreloadContextLauncher(this),
            )
        }
    }
}
