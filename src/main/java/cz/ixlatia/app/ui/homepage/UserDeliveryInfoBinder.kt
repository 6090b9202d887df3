/*
 * Pushes a UserDeliveryInfo into the toolbar's delivery info view as a Model. It also attaches a
 * DeliveryInfoClickHandler built from the same info.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.ui.common.UserDeliveryInfoView
import kotlin.jvm.internal.Lambda
import userdelivery.UserDeliveryInfo

class UserDeliveryInfoBinder(
    private val fragment: HomepageFragment
) : Lambda<Unit>(1), (UserDeliveryInfo) -> Unit {
    override fun invoke(userDeliveryInfo: UserDeliveryInfo) {
        // The !! throws a NullPointerException if the fragment's binding is null when this runs.
        fragment.binding!!.toolbar.deliveryInfo.userDeliveryInfoView.setModel(
            UserDeliveryInfoView.Model(
                userDeliveryInfo.deliveryMessage.title,
                userDeliveryInfo.timeSlotState.timeSlot.label,
                userDeliveryInfo.deliveryMessage.subtitle,
                userDeliveryInfo.timeSlotState.timeSlot.start,
                userDeliveryInfo.timeSlotState.isSelected,
                userDeliveryInfo.timeSlotState.isReserved,
                userDeliveryInfo.badge,
                DeliveryInfoClickHandler(fragment, userDeliveryInfo),
                userDeliveryInfo.name,
                null
            )
        )
    }
}
