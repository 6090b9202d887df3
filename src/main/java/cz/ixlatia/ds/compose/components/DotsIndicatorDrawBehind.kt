/*
 * Draws a rounded bar that slides between pager dots. On each draw it reads the pager's current
 * page plus its offset fraction. It turns that into left and right edges, one step apart per page,
 * where a step is the draw width plus dotSize, and fills the result in the given color.
 */
package cz.ixlatia.ds.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DotsIndicatorDrawBehind(
	private val dotSize: Dp,
	private val pagerState: PagerState,
	private val color: Color
) : Function1<DrawScope, Unit> {
	@OptIn(ExperimentalFoundationApi::class)
	override fun invoke(drawScope: DrawScope) {
		val dotWidth = drawScope.size.width + with(drawScope) { dotSize.toPx() }
		val pageOffset = pagerState.currentPage + pagerState.currentPageOffsetFraction

		// Doubled page fraction: the first half stretches the indicator towards the next dot,
		// the second half pulls its start after it
		val progress = pageOffset % 1 * 2
		val pageStart = pageOffset.toInt() * dotWidth
		val overflow = progress - 1

		// Take page offset 2.25: progress is 0.5 and overflow is -0.5, so left stays at 2 steps
		// while right grows half a step. At 2.75, progress is 1.5, so right holds at one full step
		// and left moves 0.5 step forward.
		val rectLeft = (if (0f < overflow) overflow else 0f) * dotWidth + pageStart
		val rectRight = (if (1f > progress) progress else 1f) * dotWidth + (drawScope.size.width + pageStart)
		val rectBottom = drawScope.size.height

		val rect = androidx.compose.ui.geometry.RoundRect(
			rectLeft,
			0f,
			rectRight,
			rectBottom,
			androidx.compose.ui.geometry.CornerRadius(50f, 50f)
		)

		val path = androidx.compose.ui.graphics.Path()
		path.addRoundRect(rect)

		drawScope.drawPath(path, color = color)
	}
}
