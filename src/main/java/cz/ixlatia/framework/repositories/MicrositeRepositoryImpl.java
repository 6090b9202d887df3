/*
 * MicrositeRepository that hands each microsite request, given by its url, straight to one
 * MicrositeRemoteSource. As a suspend function seen from Java, it returns the source's Object
 * result, either the Response or the suspension marker.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.microsite.Microsite;
import cz.ixlatia.domain.repository.MicrositeRepository;
import cz.ixlatia.domain.source.MicrositeRemoteSource;

public final class MicrositeRepositoryImpl implements MicrositeRepository {

    public final MicrositeRemoteSource remoteSource;

    public MicrositeRepositoryImpl(final MicrositeRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public final Object getMicrosite(String url, kotlin.coroutines.Continuation<? super Response<Microsite>> cont) {
        return remoteSource.getMicrosite(url, cont);
    }
}
