/*
 * Applies a loaded ReusableBagsInfo to a ReusableBagsViewHolder and undoes each step of its
 * resetBagsView. The edit button shows only when editable, both buttons get click handlers, more
 * is enabled and the progress bar gets the converted progress.
 */
package cz.ixlatia.app.ui.profile

import androidx.core.view.isVisible
import bags.ReusableBagsInfo
import cz.ixlatia.app.ui.reusablebags.toProgress as createProgress
import cz.ixlatia.common.context
import xl.ClickHandler

class BagsLoadedHandler(private val holder: ReusableBagsViewHolder) : (ReusableBagsInfo) -> Unit {

    override fun invoke(reusableBags: ReusableBagsInfo) {
        with(holder) {
            binding.apply {
                editBags.isVisible = reusableBags.editable
                more.setOnClickListener(ClickHandler(holder, 3))
                editBags.setOnClickListener { holder.actionClickListener?.onEditClick() }
                more.isEnabled = true
                progressbar.progress = reusableBags.createProgress(holder.context)
            }
        }
    }
}
