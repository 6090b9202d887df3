/*
 * Sets the given optional user as premiumBannerLiveData's value, which setValue requires doing on
 * the main thread.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User

internal fun UserProfileViewModel.consumeAddressInfo(optionalUser: Optional<User>) {
    premiumBannerLiveData.setValue(optionalUser)
}
