package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the balance as a ForwardingLiveData that observers can watch.
 */
public interface PremiumBannerSource {
    androidx.lifecycle.LiveData<cz.ixlatia.domain.common.Optional<app.premium2.PremiumBannerItem>> getPremiumBanner();
}
