package cz.ixlatia.app.repositories;

public interface ReusableBagsStatusRepository {
    /**
     * ReusableBagsStatusRepositoryImpl builds this from the reusable bags status call.
     */
    io.reactivex.Flowable<cz.ixlatia.domain.common.Resource<cz.ixlatia.domain.common.Optional<cz.ixlatia.app.models.reusablebags.ReusableBagsStatus>>> getStatus();
}
