package cz.ixlatia.app.repositories;

public interface StatusRepository {
    /**
     * StatusRepositoryImpl builds this from the reusable bags status call.
     */
    io.reactivex.Flowable getStatus();
}
