package cz.ixlatia.app.repositories;

public interface StoreConfigRepository {
    /**
     * StoreConfigRepositoryImpl builds a new stream for this on every call.
     */
    io.reactivex.Flowable<cz.ixlatia.domain.common.Resource<cz.ixlatia.domain.model.config.SezamoConfig>> observeStoreConfig();
}
