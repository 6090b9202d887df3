/*
 * RxJava function that turns a Boolean into a remote favorites call for one fixed product: true
 * adds the product and false removes it. Both paths send a ProductFavoriteRequestDto with "v2",
 * map the response through a mapper built from the service client, and subscribe on the io
 * scheduler.
 */
package cz.ixlatia.app.user;

import cz.ixlatia.api.IxlatiaService;
import cz.ixlatia.api.FunctionAdapter2;
import cz.ixlatia.api.ProductFavoriteResponseMapper;
import cz.ixlatia.api.ProductFavoriteRemovalResponseMapper;
import cz.ixlatia.api.ResultAdapter;
import cz.ixlatia.api.dto.request.user.ProductFavoriteRequestDto;

import io.reactivex.functions.Function;

public final class FavoriteToggleMapper implements Function {
    public final UserRepository2 userManager;
    public final long productId;

    public FavoriteToggleMapper(UserRepository2 userRepository2, long productId) {
        this.userManager = userRepository2;
        this.productId = productId;
    }

    @Override
    public final Object apply(Object obj) {
        // Because of unboxing, a null input throws NullPointerException before any request is
        // built.
        boolean favorite = (Boolean) obj;
        long productId = this.productId;
        // The service client comes from the UserRepository2 given at construction.
        IxlatiaService apiClient = this.userManager.api;
        io.reactivex.Observable result;
        if (favorite) {
            ProductFavoriteRequestDto dto = new ProductFavoriteRequestDto(productId);
            io.reactivex.Observable request = apiClient.api.addProductFavorite("v2", dto);
            ProductFavoriteResponseMapper responseMapper = new ProductFavoriteResponseMapper(apiClient);
            FunctionAdapter2 adapter = new FunctionAdapter2(0, (kotlin.jvm.functions.Function1) responseMapper);
            // subscribeOn moves the subscription, and with it the request, onto the io scheduler;
            // the caller still chooses the thread it observes on.
            result = request.map(adapter).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            ProductFavoriteRequestDto dto = new ProductFavoriteRequestDto(productId);
            // Removal uses ProductFavoriteRemovalResponseMapper inside a ResultAdapter, unlike the add
            // path.
            io.reactivex.Observable request = apiClient.api.removeProductFavorites("v2", dto);
            ProductFavoriteRemovalResponseMapper responseMapper = new ProductFavoriteRemovalResponseMapper(apiClient);
            ResultAdapter adapter = new ResultAdapter(0, (kotlin.jvm.functions.Function1) responseMapper);
            result = request.map(adapter).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        return result;
    }
}
