package cz.ixlatia.app.repositories;

public interface SearchRepository2 {
    /**
     * Takes the raw query string as given.
     */
    io.reactivex.Flowable search(String query);
}
