package app.clicks

import android.view.View
import androidx.media3.ui.c_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.order.OrderSectionHolder
import cz.ixlatia.app.ui.order.ViewMode
import cz.ixlatia.app.ui.pickup.detail.PickupFragment
import cz.ixlatia.app.ui.profile.FeedbackViewHolder
import cz.ixlatia.chef.ui.widgets.recipematic.RecipeMaticView
import cz.ixlatia.online.vouchers.ui.fragment.OnlineVouchersSuccessFragment
import cz.ixlatia.premium.ui.binder.MembershipTextBinder

/** Click listener that runs the action selected by [actionId] on [target]. */
class ClickActionListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {

    @Suppress("NAME_SHADOWING")
    override fun onClick(view: View?) {
        when (actionId) {
            3 -> {
                (target as PickupFragment).run {
                    navController().popBackStack()
                }
                Unit
            }
            4 -> {
                (target as FeedbackViewHolder).listener.onFeedbackClick()
            }
            5 -> {
                val it = target as RecipeMaticView
                it.listener?.onRecipeMaticClick(it.content)
            }
            0 -> {
                val controlView = (target as c_2.a_2).`this$0$`
                val player = controlView.H0
                if (player != null) {
                    val parameters = player.K()
                    controlView.H0.C(parameters.a().b(1).g(1).a())
                    val string = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.i.e[1] = string
                    controlView.n.dismiss()
                }
            }
            6 -> {
                (target as OnlineVouchersSuccessFragment).run {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                (target as OrderSectionHolder).run {
                    sectionManager.switchMode(this, if (binder == ViewMode.View) {
                        ViewMode.Edit
                    } else {
                        ViewMode.View
                    }, true)
                }
            }
            1 -> {
                (target as OrderReviewFragment).submitOrder(true)
            }
            else -> {
                (target as MembershipTextBinder).binder.onSelectClicked()
            }
        }
    }
}
