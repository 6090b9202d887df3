/*
 * Interface exposing three config streams as Rx Observables: Module.PremiumModule,
 * Module.SeniorModule and CustomerCare.
 */
package cz.ixlatia.framework.config;

import cz.ixlatia.domain.model.config.CustomerCare;

public interface ConfigStreams {

    io.reactivex.Observable<cz.ixlatia.domain.model.config.Module.PremiumModule> getPremiumConfig();

    io.reactivex.Observable<cz.ixlatia.domain.model.config.Module.SeniorModule> getSeniorClubConfig();

    io.reactivex.Observable<CustomerCare> getCustomerCareConfig();
}
