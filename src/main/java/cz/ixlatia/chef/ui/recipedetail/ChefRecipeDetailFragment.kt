package cz.ixlatia.chef.ui.recipedetail

import org.koin.android.ext.android.getKoinScope
import androidx.compose.animation.core.s_2
import org.koin.core.parameter.parametersOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import chefbridge.ChefMainClickBridgeListener
import contentnav.ContentNavigationListener
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel
import kotlin.jvm.internal.FunctionAdapter

class ChefRecipeDetailFragment : ChefRecipeBaseFragment() {

    /**
     * Reads the recipe id from the fragment arguments on every call. When there are no arguments,
     * null is passed on.
     */
    private inner class RecipeIdArgumentProvider : () -> Any? {
        override fun invoke(): Any? {
            val args = arguments?.let { ChefRecipeDetailFragmentArgs.fromBundle(it) }
            return parametersOf(args?.recipeId)
        }
    }

    private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    private class ChefMainClickBridgeListenerProvider : () -> ChefMainClickBridgeListener {
        override fun invoke(): ChefMainClickBridgeListener {
            // Throws UninitializedPropertyAccessException if the listener was never set, the same
            // failure a lateinit read gives.
            return s_2.i
                ?: throw UninitializedPropertyAccessException("lateinit property chefMainClickBridgeListener has not been initialized")
        }
    }

    private class ContentClickListenerProvider : () -> ContentNavigationListener {
        override fun invoke(): ContentNavigationListener {
            // Throws UninitializedPropertyAccessException if the listener was never set, the same
            // failure a lateinit read gives.
            return s_2.h
                ?: throw UninitializedPropertyAccessException("lateinit property contentClickListener has not been initialized")
        }
    }

    /**
     * The store comes from ownerProducer, while extras and scope come from fragment. Invoke it
     * only while the fragment is attached.
     */
    private class ViewModelLazyFactory(
        private val fragment: Fragment,
        private val ownerProducer: FragmentProvider,
        private val parameters: RecipeIdArgumentProvider,
    ) : () -> ChefRecipeDetailViewModel {

        override fun invoke(): ChefRecipeDetailViewModel {
            val viewModelStore = ownerProducer().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            return @OptIn(org.koin.core.annotation.KoinInternalApi::class) org.koin.androidx.viewmodel.resolveViewModel(
                ChefRecipeDetailViewModel::class,
                viewModelStore, null,
                extras,
                null,
                scope,
                parameters,
            )
        }
    }

    /**
     * Equality follows the wrapped callback, so another wrapper of the same function matches an
     * already registered observer.
     */
    private class FunctionObserver(
        private val callback: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            callback.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = callback

        // Equal to any observer adapter wrapping the same function
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

        override fun hashCode(): Int = callback.hashCode()
    }
}
