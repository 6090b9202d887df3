/*
 * Shows tutorial pages as tooltips, in list order. Delivery and profile pages go to the fragment,
 * which shows them itself. For favourites pages, a title tooltip is built here and aligned above
 * the favourite item in the bottom navigation of the content screen two fragment levels up. Pages
 * with any other anchor are skipped.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import com.skydoves.balloon.Balloon
import cz.ixlatia.app.ui.content.ContentFragment
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.domain.model.tutorial.TutorialAnchor
import com.sezamo.app.R
import app.ui.scale.TooltipFactory

class HomepageTutorialObserver(val fragment: HomepageFragment) : (Tutorial) -> Unit {

    override fun invoke(tutorial: Tutorial) {
        tutorial.pages.forEach {
            when (it.anchor) {
                TutorialAnchor.DELIVERY, TutorialAnchor.PROFILE -> fragment.showTutorial(it)
                TutorialAnchor.FAVORITES -> {
                    // The favourites button sits in the bottom navigation of the enclosing content screen
                    val anchorParentFragment = fragment.parentFragment?.parentFragment as? ContentFragment
                    // The safe cast gives null when the fragment is not nested two levels inside a
                    // ContentFragment, and then the favourites page is silently dropped.
                    if (anchorParentFragment != null) {
                        // binding!! throws if the content screen's view is gone, and findViewById
                        // returns null if the bottom navigation has no favorite item.
                        val view = anchorParentFragment.binding!!.contentBottomNav.findViewById<View>(R.id.favorite)
                        // The tooltip is tied to the content screen's view lifecycle owner.
                        val balloon = TooltipFactory.createTitleTooltip(
                            anchorParentFragment.requireContext(),
                            anchorParentFragment.viewLifecycleOwner,
                            it.title,
                            it.text
                        )
                        if (view != null) balloon.showAlignTop(view)
                    }
                }
                else -> {}
            }
        }
    }
}
