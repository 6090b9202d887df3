package transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.sezamo.app.R

/**
 * The onboarding pager's page transition: while a page slides, its texts fade with the distance from
 * the centre and its background image moves at half the page's speed.
 */
class TutorialPageTransformer private constructor() : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val offset = position.coerceIn(-1f, 1f)
        val textAlpha = 1f - kotlin.math.abs(offset)
        page.findViewById<View>(R.id.tutTitle)?.alpha = textAlpha
        page.findViewById<View>(R.id.tutSubtitle)?.alpha = textAlpha
        page.findViewById<View>(R.id.background)?.translationX = -offset * page.width / 2f
    }

    companion object {
        /** The pager keeps one transformer; it holds no state. */
        val instance = TutorialPageTransformer()
    }
}
