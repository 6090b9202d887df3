package cz.ixlatia.api;

/**
 * Repository wrapper holding its ConfigService, fixed at construction.
 */
public final class StoreApi extends ApiRepositoryBase {
    public final ConfigService api;

    public StoreApi(ConfigService api) {
        this.api = api;
    }
}
