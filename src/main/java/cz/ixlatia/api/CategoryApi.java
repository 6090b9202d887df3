/*
 * Repository wrapper that keeps the CartReviewApi it receives, fixed at construction.
 */
package cz.ixlatia.api;

public final class CategoryApi extends ApiRepositoryBase {
    public final CartReviewApi remoteDataSource;

    public CategoryApi(CartReviewApi remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }
}
