/*
 * Routes clicks from microsite buttons, the timeslots destination picker and teasers through one
 * listener, whose integer kind decides how the three untyped arguments are cast and used. Callers
 * must pass the arguments in the types and order the chosen branch expects, since each branch
 * casts them without checks.
 */
package cz.ixlatia.app.ui.microsite

import android.view.View
import cz.ixlatia.app.ui.timeslots.OptionsPopupWindow
import cz.ixlatia.app.ui.timeslots.TimeslotsFragment
import cz.ixlatia.app.ui.timeslots.TimeslotsNavigationListener
import cz.ixlatia.domain.model.homepage.TeaserInfo
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import destination.vo.DestinationVo2
import app.homepage.TeaserViewHolder
import app.ui.binding4.SearchTabBinding

/**
 * Click listener shared by several screens; [kind] selects the action.
 *
 * 0: opens the link of a microsite button,
 * 1: shows the destination picker of the timeslots screen,
 * anything else: reports a click on a teaser.
 */
class MicrositeClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {

    /**
     * A wrong argument type for the kind fails with ClassCastException when the view is clicked,
     * not when the listener is constructed.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val widget = first as MicrositeWidget.Button
                val holder = second as MicrositeAdapter.ButtonViewHolder
                val binding = third as SearchTabBinding
                // A button without a link does nothing on click.
                widget.link?.let {
                    holder.onLinkClick(binding.micrositeButton, it)
                }
            }
            1 -> {
                val fragment = first as TimeslotsFragment
                @Suppress("UNCHECKED_CAST")
                val destinations = second as List<DestinationVo2>
                val selected = third as DestinationVo2?
                val context = fragment.requireContext()
                // The copy lets the default be moved without reordering the caller's list.
                val options = ArrayList(destinations)
                // the default destination is always listed first
                options.firstOrNull { it.isDefault }?.let {
                    options.remove(it)
                    options.add(0, it)
                }
                OptionsPopupWindow(context, view, options, selected, TimeslotsNavigationListener(fragment)).show()
            }
            else -> {
                val holder = first as TeaserViewHolder
                val link = second as String
                val teaser = third as TeaserInfo
                holder.listener.onTeaserClick(teaser.teaserId, teaser.categoryId, link)
            }
        }
    }
}
