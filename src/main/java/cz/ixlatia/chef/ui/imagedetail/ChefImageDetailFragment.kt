/*
 * Full-screen image screen. onCreateView inflates the binding, and onViewCreated sets up the
 * toolbar and the zoom scales, loads the imageUrl argument at GALLERY size and swaps the up
 * indicator for a close icon. The options menu is emptied. The binding is non-null only from
 * onCreateView until onDestroyView clears it.
 */
package cz.ixlatia.chef.ui.imagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import appbinding.ScreenChefImageDetailBinding
import cz.ixlatia.framework.base.ToolbarNavFragment
import app.chef.ChefImageDetailFragmentArgs
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults

class ChefImageDetailFragment : ToolbarNavFragment() {

    private var binding: ScreenChefImageDetailBinding? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every item already in the menu, so this screen's toolbar shows no actions.
        menu.clear()
    }

    /**
     * Needs binding to be set, so it runs only after onCreateView; the three scales rise from a
     * minimum of 1 through 1.75 to a maximum of 3.
     */
    fun setupPhotoScales() {
        binding!!.image.apply {
            minimumScale = 1f
            mediumScale = 1.75f
            maximumScale = 3f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenChefImageDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy while the fragment instance itself
        // may live on.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every !! here assumes onCreateView has already run.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding!!.appBarLayout.toolbar, navController(), null)
        setupPhotoScales()

        // If the fragment has no arguments, no image is loaded.
        arguments?.let { bundle ->
            val arguments = ChefImageDetailFragmentArgs.fromBundle(bundle)

            binding!!.image.loadImageWithDefaults(
                arguments.imageUrl,
                size = ImageSize.GALLERY
            )
        }

        // If supportActionBar is null, the close icon is not set.
        requireAppCompatActivity().supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_ds_close_24)
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
