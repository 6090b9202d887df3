/*
 * Suspending fetch of the premium landing page, returned as a Response that wraps a List of
 * PremiumLandingPageItem.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.premium.PremiumLandingPageItem;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PremiumLandingPageProvider {
    Object getLandingPage(Continuation<? super Response<List<PremiumLandingPageItem>>> continuation);
}
