package orders

import cz.ixlatia.api.dto.response.PromotionBannersDto
import retrofit2.http.GET
import retrofit2.http.Path

/** The order-success screen's promotion banners (RemoteOrderSource reads them). */
interface OrderApi {

    @GET("/api/{apiVersion}/order-success/banners")
    suspend fun getOrderSuccessBanners(@Path("apiVersion") apiVersion: String): PromotionBannersDto
}
