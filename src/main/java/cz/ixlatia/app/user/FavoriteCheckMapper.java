/*
 * RxJava mapping that reports, wrapped as Resource.Success, whether a fixed product id is among a
 * list of favorites.
 */
package cz.ixlatia.app.user;

import cz.ixlatia.domain.common.Resource;

import java.util.List;

import app.checkout.model.Favorite;

import io.reactivex.functions.Function;

public final class FavoriteCheckMapper implements Function {
    public final long productId;

    public FavoriteCheckMapper(long productId) {
        this.productId = productId;
    }

    @Override
    public final Object apply(Object obj) {
        // Stops at the first match, and an empty list gives FALSE. For favorites with productIds 3
        // and 7 and a productId of 7, the result is TRUE.
        for (Favorite favorite : (List<Favorite>) obj) {
            if (favorite.productId == this.productId) {
                return new Resource.Success<>(Boolean.TRUE);
            }
        }
        return new Resource.Success<>(Boolean.FALSE);
    }
}
