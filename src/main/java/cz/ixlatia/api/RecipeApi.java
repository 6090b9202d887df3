package cz.ixlatia.api;

/**
 * Repository wrapper holding its ComplaintApi, fixed at construction.
 */
public final class RecipeApi extends ApiRepositoryBase {
    public final ComplaintApi dataSource;

    public RecipeApi(ComplaintApi dataSource) {
        this.dataSource = dataSource;
    }

    /** The same ComplaintApi, under the name the complaint success screen reads it by. */
    public ComplaintApi getService() {
        return dataSource;
    }
}
