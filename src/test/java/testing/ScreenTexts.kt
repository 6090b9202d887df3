package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts that a view tree shows, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays [view] out on a phone-sized screen, so that its lists bind their rows, and gives its visible views. */
fun laidOutVisible(view: View): List<View> {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 4000)
    return visible(view)
}

private fun visible(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } } ?: emptyList())

/** The texts of the text views among these views. */
fun List<View>.texts() = filterIsInstance<TextView>().map { it.text.toString() }

/** The texts that a composed semantics tree shows, in layout order. */
fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The texts that a Compose view root shows. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun texts(root: ViewRootForTest): List<String> = texts(root.semanticsOwner.unmergedRootSemanticsNode)
