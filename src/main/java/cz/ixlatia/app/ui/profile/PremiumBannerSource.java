package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the premium row's banner as LiveData that observers can watch.
 */
public interface PremiumBannerSource {
    androidx.lifecycle.LiveData<cz.ixlatia.domain.common.Optional<app.premium2.PremiumBannerItem>> getPremiumBanner();
}
