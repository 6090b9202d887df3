/*
 * Handles clicks for several unrelated screens through one View.OnClickListener. caseIndex selects
 * a branch, which casts owner and payload to its expected types and forwards the click. Instances
 * keep no state beyond their constructor values, and a mismatched pairing throws
 * ClassCastException on click.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import app.cart.items.CartItem
import app.chef.recipe.ChefRecipeSection
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.assetpacks.x0_2
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint2.ComplaintSuccessViewHolder
import cz.ixlatia.domain.model.config.CustomerCare as ContactInfo
import cz.ixlatia.app.ui.help.HelpFragment
import cz.ixlatia.app.ui.profile.orderHistory.OrderHistoryAdapter
import cz.ixlatia.chef.ui.homepage.ChefHomepageAdapter
import orders.OrderVo

class CaseDispatchingClickListener(val caseIndex: Int, val owner: Any, val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> run {
                val self = owner as CartLayoutViewHolder
                val item = payload as CartItem.SampleItem
                with(self) {
                    listener.onSampleRemove(item.sampleItem)
                }
            }

            1 -> run {
                val self = owner as ComplaintSuccessViewHolder
                val item = payload as ComplaintSuccessClaimedItemVo
                with(self) {
                    callbacks.openClaim(item.warrantyClaimId)
                }
            }

            2 -> run {
                val self = owner as ContactInfo
                val fragment = payload as HelpFragment
                with(fragment) {
                    // Nothing happens when the contact info yields no link or the fragment has no
                    // context, as when it is detached.
                    self.contactLink()?.let { link ->
                        context?.let { x0_2.p0(it, link) }
                    }
                }
            }

            3 -> run {
                val self = owner as OrderHistoryAdapter
                val order = payload as OrderVo
                // A null reorderCallback makes the click do nothing.
                val reorderCb = self.reorderCallback
                reorderCb?.invoke(order.id)
            }

            4 -> run {
                val self = owner as BottomSheetDialog
                val onTimeSlotReserve = payload as () -> Unit
                self.apply {
                    // The sheet is dismissed before the reservation callback runs.
                    dismiss()
                    onTimeSlotReserve.invoke()
                }
            }

            else -> run {
                // An owner that is not a Section throws here, while sections other than Attribute,
                // and an Attribute without a slug, are ignored.
                val self = owner as ChefRecipeSection.Section
                val adapter = payload as ChefHomepageAdapter
                with(self as? ChefRecipeSection.Section.Attribute) {
                    this?.slug?.let { adapter.navigation.openBySlug(it) }
                }
            }
        }
    }
}
