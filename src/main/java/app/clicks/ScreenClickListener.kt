package app.clicks

import android.view.View
import androidx.compose.foundation.layout.t1_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.c_2
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.profile.UserProfileOthersViewHolder
import cz.ixlatia.app.ui.timeslots.TimeslotsFragment
import cz.ixlatia.baby_club.ui.fragment.BabyClubRegistrationFragment
import cz.ixlatia.common.getContext
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.ds.components.announcement.AnnouncementView
import cz.ixlatia.framework.uiState.UiError
import app.shoppinglist.product.ShoppingListProductViewHolder
import app.ui.scale.ImageScale
import app.ui.scale.TooltipFactory
import shoppinglists.ShoppingListsView
import app.ui.binding4.HomeScreenBinding
import viewbinding.SavedCardItemBinding
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScreenClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with((target as c_2.i_2).`this$0$`) {
                    H0?.let { player ->
                        val tp = player.K()
                        player.C(tp.a().b(3).e().a())
                        n.dismiss()
                    }
                }
            }

            1 -> {
                with(target as HomeScreenBinding) {
                    swipeRefresh.setRefreshing(true)
                }
            }

            2 -> {
                with(target as () -> Unit) {
                    invoke()
                }
            }

            3 -> {
                with(target as PremiumBannerView) {
                    model.callback?.invoke(v)
                }
            }

            4 -> {
                with(target as Snackbar) {
                    b(3)
                }
            }

            5 -> {
                with(target as UserProfileOthersViewHolder) {
                    actionsListener.onOthersClick()
                }
            }

            6 -> {
                with(target as SavedCardItemBinding) {
                    checkBox.setChecked(true)
                }
            }

            7 -> {
                with(target as ShoppingListProductViewHolder) {
                    currentProduct?.let { product ->
                        product.available?.let { count ->
                            val tooltip = TooltipFactory.createTextTooltip(
                                context = binding.root.context,
                                lifecycleOwner = p1_2.a(binding.root),
                                text = getContext()
                                    .getString(
                                        R.string.maximum_allowed_products_in_order
                                    )
                                    .format(count),
                                scale = ImageScale.MEDIUM
                            )
                            tooltip.showAlignBottom(binding.btnShowTooltip)
                        }
                    }
                }
            }

            8 -> {
                with(target as ShoppingListsView) {
                    listener.onActionClick()
                }
            }

            9 -> {
                with(target as TimeslotsFragment) {
                    viewModel.apply {
                        val selectedSlot = _state.value.selections.slot
                        val currentOrderId = orderInfo?.orderId
                        if (selectedSlot != null && currentOrderId != null) {
                            val orderId = currentOrderId.toLong()
                            viewModelScope.launch {
                                saveSelectedSlot(orderId, selectedSlot)
                            }
                        } else {
                            _state.update {
                                it.copy(
                                    errors = t1_2.s(
                                        UiError(
                                            ErrorSource.THROWABLE,
                                            "Order ID not available or slot not selected"
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }

            10 -> {
                with(target as BabyClubRegistrationFragment) {
                    viewModel.changeChildSex(ChildSex.SEX_FEMALE)
                }
            }

            else -> {
                with(target as AnnouncementView) {
                    announcementClickListener?.onButtonClick(
                        announcement?.button?.buttonLink
                    )
                }
            }
        }
    }
}
