/*
 * FavoriteRepository that splits its calls between two sources. Structure components and delisted
 * products come from the remote source as suspend calls, returning Object per the Continuation
 * convention. Whether a product is a favorite comes from the local source as a Flowable.
 */
package cz.ixlatia.framework.repositories;

import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.favorite.DelistedProduct;
import cz.ixlatia.domain.model.favorite.FavoriteStructureComponent;
import cz.ixlatia.domain.repository.FavoriteRepository;
import cz.ixlatia.domain.source.FavoriteRemoteSource;
import cz.ixlatia.domain.source.FavoriteSource;

import java.util.List;

public final class FavoriteRepositoryImpl implements FavoriteRepository {

    public final FavoriteSource localSource;
    public final FavoriteRemoteSource remoteSource;

    public FavoriteRepositoryImpl(final FavoriteSource localSource, final FavoriteRemoteSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    public final Object getStructureComponents(Long pageId, kotlin.coroutines.Continuation<? super Response<? extends List<FavoriteStructureComponent>>> cont) {
        return remoteSource.getStructureComponents(pageId, cont);
    }

    @Override
    public final Object getDelistedData(kotlin.coroutines.Continuation<? super Response<? extends List<DelistedProduct>>> cont) {
        // The repository's getDelistedData maps to the source's getDelistedProducts; only the name
        // differs.
        return remoteSource.getDelistedProducts(cont);
    }

    @Override
    public final io.reactivex.Flowable<Boolean> isFavorite(long productId) {
        // Returns the local source's Flowable itself, so emissions follow that source's favorite
        // data.
        return localSource.isFavorite(productId);
    }
}
