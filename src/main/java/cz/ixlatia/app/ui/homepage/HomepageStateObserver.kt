/*
 * Applies each HomepageUiState to the homepage fragment's views. It sets banner and notification
 * visibility, fills the content list or shows the no-connection overlay, and updates the delivery
 * header from the delivery data. The one-off entries in the state go through handleIfNotHandled,
 * each with its own observer built on the fragment.
 */
package cz.ixlatia.app.ui.homepage

import android.view.View
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.UserDeliveryInfoView
import cz.ixlatia.app.vm.homepage.HomepageUiState
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Response
import app.delivery.vo.DeliveryMessageVo
import app.ui2.ProgressIndicatorHelper.removeFragmentProgressIndicator

class HomepageStateObserver(
    private val fragment: HomepageFragment,
) : (HomepageUiState) -> Unit {
    override fun invoke(state: HomepageUiState) {
        fragment.binding.apply {
            with(collapsingLayout.sticky.deprecatedBanner as TextView) {
                visibility =
                    if (state.isDeprecatedBannerEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            (collapsingLayout.scrollable.timeSlots as UserDeliveryInfoView).setNotificationVisibility(
                state.showNotificationIcon,
                state.hasAnyUnseenNotification,
            )

            // Null entries are skipped; non-null ones are handed to their observer through
            // handleIfNotHandled.
            state.showEnglishLanguageInfoDialog?.handleIfNotHandled(NavigateToLanguageInfoAction(fragment))
            state.tutorial?.handleIfNotHandled(HomepageTutorialObserver(fragment))

            // Homepage content
            val adapter = fragment.recyclerAdapter
            // Only Error and Success change the list; any other response leaves the current list,
            // overlay and progress indicator as they are.
            when (state.resItem) {
                is Response.Error -> {
                    removeFragmentProgressIndicator(fragment)
                    this@HomepageStateObserver.fragment.binding.noConnectionOverlay.root.show()
                    // Submitting an empty list removes every previous row, leaving only the
                    // overlay.
                    adapter.submitList(emptyList())
                }
                is Response.Success -> {
                    removeFragmentProgressIndicator(fragment)
                    this@HomepageStateObserver.fragment.binding.noConnectionOverlay.root.hideView()
                    adapter.submitList(state.resItem.data)
                }
                else -> Unit
            }

            // User delivery data
            when (state.resUserDeliveryData) {
                is Response.Error -> {
                    (collapsingLayout.scrollable.headerShimmer as ShimmerFrameLayout).hideView()
                    (collapsingLayout.scrollable.timeSlots as UserDeliveryInfoView).apply {
                        // On error the delivery view is still shown, but with its avatar cleared
                        // and the shimmer hidden.
                        show()
                        clearAvatar()
                    }
                }
                is Response.Success -> {
                    (collapsingLayout.scrollable.headerShimmer as ShimmerFrameLayout).hideView()
                    (collapsingLayout.scrollable.timeSlots as UserDeliveryInfoView).show()
                    // The data is reassigned below only when it carries a delivery message;
                    // otherwise it is peeked unchanged.
                    var userDeliveryData = state.resUserDeliveryData.data
                    if (userDeliveryData != null && userDeliveryData.get()?.deliveryMessageVo != null) {
                        // The default message is replaced by a prompt to enter the delivery address
                        val message =
                            userDeliveryData.get()?.deliveryMessageVo?.let { message ->
                                if (message is DeliveryMessageVo.DefaultDeliveryMessageVo) {
                                    // Keeps nextDelivery and replaces only the text with the
                                    // localized prompt; any other message type passes through as
                                    // is.
                                    DeliveryMessageVo.DefaultDeliveryMessageVo(
                                        fragment.requireContext().getString(R.string.homepage_enter_delivery_address),
                                        message.nextDelivery,
                                    )
                                } else {
                                    message
                                }
                            }
                        // DeliveryMessageMapper receives the adjusted message, which is the
                        // original one for non-default types.
                        userDeliveryData = userDeliveryData.map(DeliveryMessageMapper(message))
                    }
                    // Skipped when the data is null.
                    userDeliveryData?.peek(UserDeliveryDataObserver(fragment))
                }
                else -> Unit
            }

            // These entries are handled after the list and header updates, in the order written.
            state.resTimeSlotDeleted?.handleIfNotHandled(ResourceStateObserver(fragment = fragment))
            state.resOrderRatingClose?.handleIfNotHandled(ResourceErrorObserver(fragment))
            state.cartSyncErrorMessage?.handleIfNotHandled(HomepageToastObserver(fragment))
            state.actionToHandle?.handleIfNotHandled(HomepageEventObserver(fragment))
            state.showPreferencesQuestionnaire?.handleIfNotHandled(UserPreferencesObserver(fragment))
        }
        // Fails fast if the view was destroyed while the state was handled
        fragment.binding
    }
}
