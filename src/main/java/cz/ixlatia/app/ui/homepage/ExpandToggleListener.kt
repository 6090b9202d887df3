/*
 * Toggles a premium section open or closed. The expanded flag lives on the view holder, so it
 * persists between clicks. The nested list is shown or hidden, and the expand icon is flipped
 * vertically with an animation.
 */
package cz.ixlatia.app.ui.homepage

import android.animation.ObjectAnimator
import android.view.View
import com.sezamo.app.R
import motion.SmoothInterpolator

class ExpandToggleListener(val holder: HomepageAdapter.PremiumViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is flipped first, so every later line reads the new state.
        holder.expanded = !holder.expanded
        val binding = holder.binding
        val container = binding.recyclerView
        container.setVisibility(if (holder.expanded) View.VISIBLE else View.GONE)
        val expandButton = binding.root.findViewById<View>(R.id.expandButtonIcon)
        // Expanding animates scaleY from 1 to -1, and collapsing animates from -1 to 1, over 500
        // ms.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            expandButton,
            "scaleY",
            *floatArrayOf(
                if (holder.expanded) 1.0f else -1.0f,
                if (holder.expanded) -1.0f else 1.0f
            )
        )
        animator.setDuration(500)
        animator.interpolator = SmoothInterpolator()
        animator.start()
    }
}
