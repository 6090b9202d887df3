/*
 * Shows one image in a zoomable PhotoView, with a toolbar titled from the navigation arguments.
 * onCreateView inflates the layout and builds the binding by hand, throwing if the image or
 * toolbar view is missing. onViewCreated then sets zoom limits and loads args.imageUrl, and
 * onResume wires the toolbar as the activity's action bar with up navigation. Both later steps
 * read the binding with !!, so they need onCreateView to have succeeded first.
 */
package cz.ixlatia.app.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import com.sezamo.app.R
import app.ui.binding4.FragmentImageDetailBinding
import app.ui.binding4.MaterialToolbarBinding
import cz.ixlatia.app.ui.BaseNavFragment
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults

class ImageDetailFragment : BaseNavFragment() {

    val args by navArgs<ImageDetailFragmentArgs>()
    private var binding: FragmentImageDetailBinding? = null


    init {
        hasMenu = true
    }


    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.screen_image_detail, container, false)
        // missingId tracks the view being looked up next, so the thrown message names the first
        // required view that was not found.
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById<PhotoView>(view, R.id.image)
        if (image != null) {
            missingId = R.id.includeToolbar
            val includeToolbar = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
            if (includeToolbar != null) {
                val toolbarBinding = MaterialToolbarBinding.bind(includeToolbar)
                // The cast requires the layout's root to be a ConstraintLayout; otherwise a
                // ClassCastException is thrown.
                val newBinding = FragmentImageDetailBinding(2, image, view as ConstraintLayout, toolbarBinding)
                binding = newBinding
                return newBinding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item from the options menu, so this screen shows none.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()

        (binding!!.includeToolbar.toolbar as MaterialToolbar).let { toolbar ->
            // setup navigation
            val controller = navController.value!!
            (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
            // The title and up indicator are set afterwards, on the action bar that now wraps this
            // toolbar.
            NavigationUI.setupWithNavController(toolbar, controller)

            (activity as AppCompatActivity?)?.let { ac ->
                ac.supportActionBar?.let { actionBar ->
                    actionBar.title = args.title

                    actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_to_content_item_24)
                    actionBar.setDisplayHomeAsUpEnabled(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.image.let { imageView ->
            imageView.minimumScale = 1f
            // Zoom runs from 1x to 3x, with a double-tap middle step at 1.75x.
            imageView.mediumScale = 1.75f
            imageView.maximumScale = 3f


            imageView.loadImageWithDefaults(args.imageUrl, size = ImageSize.GALLERY)
        }

    }



}
