package cz.ixlatia.app.ui.cart

import android.view.View
import com.skydoves.balloon.Balloon
import cz.ixlatia.domain.model.tutorial.Tutorial
import app.ui.scale.TooltipFactory

/**
 * Shows a tooltip balloon with the title and text of the tutorial's first page, anchored to [item].
 */
class TutorialBalloonPresenter(
    private val fragment: CartFragment,
    private val item: View,
) : (Tutorial) -> Unit {

    override fun invoke(tutorial: Tutorial) {
        // Only the first page is shown. first() throws NoSuchElementException when the tutorial
        // has no pages.
        val page = tutorial.pages.first()
        val balloon = TooltipFactory.createTitleTooltip(
            fragment.requireContext(),
            fragment.viewLifecycleOwner,
            page.title,
            page.text,
        )
        balloon.showAlignTop(item)
    }
}
