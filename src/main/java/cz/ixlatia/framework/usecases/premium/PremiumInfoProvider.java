package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.premium.PremiumInfo;

import streams.EventStream;

public interface PremiumInfoProvider {
    /**
     * Premium info is streamed, with each value wrapped in a Resource.
     */
    EventStream<Resource<PremiumInfo>> getPremiumInfo();
}
