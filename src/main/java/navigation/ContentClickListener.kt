package navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cz.ixlatia.app.ui.utils.NavigationUtils

/** Opens a link tapped in a screen's content as the app opens deep links. */
class ContentClickListener(private val fragment: Fragment) {
    fun handleUri(link: String) {
        NavigationUtils.navigateToDeepLink(fragment.findNavController(), Uri.parse(link), fragment.requireContext(), false)
    }
}

val Fragment.contentClickListener: ContentClickListener get() = ContentClickListener(this)
