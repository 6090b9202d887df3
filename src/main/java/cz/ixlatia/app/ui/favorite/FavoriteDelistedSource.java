/*
 * Supplies the delisted favourites as observable LiveData, each value wrapped in a Response.
 */
package cz.ixlatia.app.ui.favorite;

import androidx.lifecycle.LiveData;

import cz.ixlatia.app.ui.delistedfavs.DelistedProductsVo;
import cz.ixlatia.domain.common.Response;

public interface FavoriteDelistedSource {
    LiveData<Response<DelistedProductsVo>> getDelistedFavorites();
}
