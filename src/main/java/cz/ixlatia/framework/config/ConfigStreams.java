package cz.ixlatia.framework.config;

import cz.ixlatia.domain.model.config.CustomerCare;

/**
 * There is one getter per configuration section: premium, senior club and customer care.
 */
public interface ConfigStreams {

    is.m_2<cz.ixlatia.domain.model.config.Module.PremiumModule> getPremiumConfig();

    is.m_2<cz.ixlatia.domain.model.config.Module.SeniorModule> getSeniorClubConfig();

    is.m_2<CustomerCare> getCustomerCareConfig();
}
