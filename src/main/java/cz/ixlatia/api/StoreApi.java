package cz.ixlatia.api;

/**
 * Repository wrapper holding its WebContent, fixed at construction.
 */
public final class StoreApi extends ApiRepositoryBase {
    public final WebContent dataSource;

    public StoreApi(WebContent dataSource) {
        this.dataSource = dataSource;
    }
}
