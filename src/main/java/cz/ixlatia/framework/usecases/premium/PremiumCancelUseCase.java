/*
 * Cancels the premium and reports the outcome as a Flowable of Resource-wrapped ResponseStatus.
 */
package cz.ixlatia.framework.usecases.premium;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.ResponseStatus;

import io.reactivex.Flowable;

public interface PremiumCancelUseCase {
    Flowable<Resource<ResponseStatus>> cancel();
}
