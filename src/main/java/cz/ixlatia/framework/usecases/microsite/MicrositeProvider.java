/*
 * Suspending lookup of a microsite by its string id, returning a Response that wraps the
 * Microsite.
 */
package cz.ixlatia.framework.usecases.microsite;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.microsite.Microsite;

import kotlin.coroutines.Continuation;

public interface MicrositeProvider {
    Object getMicrosite(String id, Continuation<? super Response<Microsite>> continuation);
}
