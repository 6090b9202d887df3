/*
 * Recipe detail screen whose view model is resolved lazily through Koin. ViewModelLazyFactory uses
 * this fragment's ViewModelStore, default creation extras and Koin scope, and passes the recipeId
 * from the arguments as the parameter. RecipeListener turns row clicks into scrolling, into URL
 * handling through a ContentNavigationListener read from s_2.h on each click, or into navigation
 * to the image screen. FunctionObserver adapts a function to Observer, with equality decided by
 * the wrapped function.
 */
package cz.ixlatia.chef.ui.recipedetail

import org.koin.android.ext.android.getKoinScope
import androidx.compose.animation.core.s_2
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import com.sezamo.app.R
import cz.ixlatia.domain.model.chef.ChefRecipeDetailImage
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import chefbridge.ChefMainClickBridgeListener
import contentnav.ContentNavigationListener
import cz.ixlatia.chef.vm.ChefRecipeDetailViewModel
import kotlin.jvm.internal.FunctionAdapter

class ChefRecipeDetailFragment : ChefRecipeBaseFragment() {

    /**
     * Resolved on first access of viewModel, so the arguments must already be set by then if a
     * recipeId is expected.
     */
    override val viewModel: ChefRecipeDetailViewModel by lazy(ViewModelLazyFactory(this, FragmentProvider(this), RecipeIdArgumentProvider()))

    override val recipeListener: RecipeListener by lazy { RecipeListener() }

    /**
     * The rows' clicks: the ingredients button goes down to the ingredients, the recipe's links
     * open through the content host, a step image in the image screen.
     */
    inner class RecipeListener : RecipeDetailAdapterListener {
        override fun onGetIngredientsClicked() = scrollToIngredients()

        /**
         * A new provider is built on every click and reads s_2.h at that moment; if it is null,
         * the click throws UninitializedPropertyAccessException.
         */
        override fun onRecipeLinkClicked(url: String) = ContentClickListenerProvider()().onUrlClick(url)

        /**
         * Sources open exactly like recipe links.
         */
        override fun onSourceClicked(url: String) = ContentClickListenerProvider()().onUrlClick(url)

        override fun onImageClicked(image: ChefRecipeDetailImage) {
            // The key must match the imageUrl argument that ChefImageDetailFragment reads through
            // its generated Args class.
            navController().navigate(R.id.toChefImageDetail, bundleOf("imageUrl" to image.url))
        }
    }

    private inner class RecipeIdArgumentProvider : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            // With no arguments, args is null, so parametersOf receives a null recipeId instead of
            // failing here.
            val args = arguments?.let { ChefRecipeDetailFragmentArgs.fromBundle(it) }
            return parametersOf(args?.recipeId)
        }
    }

    private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        /**
         * Returns the same fragment every time, so the view model lives in this fragment's own
         * ViewModelStore.
         */
        override fun invoke(): Fragment = fragment
    }

    private class ChefMainClickBridgeListenerProvider : () -> ChefMainClickBridgeListener {
        override fun invoke(): ChefMainClickBridgeListener {
            // Throws UninitializedPropertyAccessException with a lateinit-style message when s_2.i
            // is null.
            return s_2.i
                ?: throw UninitializedPropertyAccessException("lateinit property chefMainClickBridgeListener has not been initialized")
        }
    }

    private class ContentClickListenerProvider : () -> ContentNavigationListener {
        override fun invoke(): ContentNavigationListener {
            return s_2.h
                ?: throw UninitializedPropertyAccessException("lateinit property contentClickListener has not been initialized")
        }
    }

    /**
     * Invoked once by the lazy delegate, on the first access of viewModel.
     */
    private class ViewModelLazyFactory(
        private val fragment: Fragment,
        private val ownerProducer: FragmentProvider,
        private val parameters: RecipeIdArgumentProvider,
    ) : () -> ChefRecipeDetailViewModel {

        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        override fun invoke(): ChefRecipeDetailViewModel {
            val viewModelStore = ownerProducer().viewModelStore
            val extras = fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            // Qualifier and key are passed as null, and parameters is passed as the function
            // itself, so recipeId is read from the arguments only when Koin asks for the
            // parameters.
            return org.koin.androidx.viewmodel.resolveViewModel(
                ChefRecipeDetailViewModel::class,
                viewModelStore, null,
                extras,
                null,
                scope,
                parameters,
            )
        }
    }

    private class FunctionObserver(
        private val callback: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Passes every emitted value to the callback, null included.
         */
        override fun onChanged(value: Any?) {
            callback.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = callback

        // Equal to any observer adapter wrapping the same function
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

        /**
         * Consistent with equals, which compares callbacks.
         */
        override fun hashCode(): Int = callback.hashCode()
    }
}
