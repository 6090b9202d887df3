/*
 * Hosts the chef homepage screen. It inflates a collapsing-toolbar layout, checks that each
 * required child view exists, and keeps them in a binding from onCreateView until the view is
 * destroyed. onViewReady runs setupActionBar, which installs the toolbar, tints the up arrow,
 * loads the header image, attaches a ChefHomepageAdapter and observes the view model's state to
 * submit sections and show or hide a progress indicator. onResume ties the collapsing toolbar to
 * the navigation controller. Every binding!! access assumes the view exists, so these steps must
 * run while the view is alive.
 */
package cz.ixlatia.chef.ui.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sezamo.app.R
import app.ui2.ProgressIndicatorHelper
import cz.ixlatia.framework.base.ToolbarNavFragment
import cz.ixlatia.chef.vm.ChefViewModel
import cz.ixlatia.common.loadImageResource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ScreenBinding
import androidx.viewbinding.ViewBindings

class ChefHomepageFragment : ToolbarNavFragment() {

    /**
     * Resolved through Koin's viewModel delegate on first access.
     */
    private val viewModel: ChefViewModel by viewModel()

    /**
     * This is non-null only between a successful onCreateView and onDestroyView.
     */
    private var binding: ScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Children are looked up in a fixed order, and the first missing one ends the method with
        // an exception naming it. binding is assigned only when all five views are found.
        val view = inflater.inflate(R.layout.screen_chef_homepage, container, false)
        // Tracks the view that is looked up, for the error message
        var id = R.id.appbarLayout
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout)
        if (appbarLayout != null) {
            id = R.id.collapsingToolbarLayout
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolbarLayout)
            if (collapsingToolbarLayout != null) {
                // The root must be a CoordinatorLayout, and it is passed twice into ScreenBinding.
                val root = view as CoordinatorLayout
                id = R.id.headerImage
                val headerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.headerImage)
                if (headerImage != null) {
                    id = R.id.recycler
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                    if (recycler != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            binding = ScreenBinding(
                                root,
                                appbarLayout,
                                collapsingToolbarLayout,
                                root,
                                headerImage,
                                recycler,
                                toolbar
                            )
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here keeps the fragment from holding on to a destroyed view
        // hierarchy while the fragment itself lives on.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once cleared, every binding!! below throws, so these callbacks must not run after
        // onDestroyView.
        binding = null
    }

    override fun onViewReady() = setupActionBar()

    fun setupActionBar() {
        // The binding member read here must hold the Toolbar passed in onCreateView, or this cast
        // throws.
        requireAppCompatActivity().setSupportActionBar(binding!!.lastChild as Toolbar)

        // The up arrow is replaced only while a context is attached. The tint is applied to the
        // drawable before it is set, and a null drawable is passed through unchanged.
        context?.let {
            val drawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_ds_arrow_left_24,
                null
            )?.apply {
                setTint(ContextCompat.getColor(it, R.color.white))
            }
            requireAppCompatActivity().supportActionBar?.setHomeAsUpIndicator(drawable)
        }

        loadImageResource(binding!!.image, R.drawable.chef_header_image)

        requireAppCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Inside apply, this refers to the view model, so the navigator and the progress helper
        // need the qualified this@ChefHomepageFragment.
        viewModel.apply {
            // showFavorites is read once, by blocking on the first value of the guest flag. A
            // guest gives false, a non-guest gives true, and a stream that completes empty falls
            // back to false. The adapter never sees later changes.
            val adapter = ChefHomepageAdapter(
                navigation = ChefHomepageNavigator(this@ChefHomepageFragment),
                showFavorites = userRepo.isGuestUser().map { !it }.blockingFirst(false),
            )
            (binding!!.group as RecyclerView).adapter = adapter

            // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so they
            // reach this adapter only while the view is active.
            state.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Error -> {
                        result.showErrorSnackbar(binding!!.root as CoordinatorLayout)
                        ProgressIndicatorHelper.removeFragmentProgressIndicator(this@ChefHomepageFragment)
                    }
                    is Resource.Processing -> {
                        ProgressIndicatorHelper.showFragmentProgressIndicator(requireContext(), this@ChefHomepageFragment)
                    }
                    is Resource.Success -> {
                        // A Success with null data only removes the progress indicator and keeps
                        // the list already shown.
                        if(result.data != null) {
                            ProgressIndicatorHelper.removeFragmentProgressIndicator(this@ChefHomepageFragment)
                            adapter.submitList(result.data!!)
                        } else {
                            ProgressIndicatorHelper.removeFragmentProgressIndicator(this@ChefHomepageFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty top-level set means no destination counts as top level, so the toolbar always
        // shows Up. When navigateUp cannot go further, the fallback forwards to the back-press
        // dispatcher and reports the event as handled.
        val appBarConfiguration = AppBarConfiguration(setOf<Int>(), null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        }

        // The collapsing toolbar and the toolbar are rebound to the nav controller on every
        // resume, so the title and up button follow the current destination.
        NavigationUI.setupWithNavController(
            binding!!.thirdChild as CollapsingToolbarLayout,
            binding!!.lastChild as Toolbar,
            navController(),
            appBarConfiguration
        )
    }
}
