package cz.ixlatia.api;

/**
 * Repository wrapper holding its OnlineVoucherApi, fixed at construction.
 */
public final class DestinationApi extends ApiRepositoryBase {
    public final OnlineVoucherApi dataSource;

    public DestinationApi(OnlineVoucherApi destinationApiDataSource) {
        this.dataSource = destinationApiDataSource;
    }

    /** The Retrofit service, as the online vouchers' source reads it. */
    public OnlineVoucherApi getService() {
        return dataSource;
    }
}
